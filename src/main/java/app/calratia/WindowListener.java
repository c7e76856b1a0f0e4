/*
 * Forwards extra-window create and destroy events from a React context to two callbacks given at
 * construction. The caller has to call register to start receiving events and unregister to stop.
 */
package app.calratia;

import android.view.Window;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.interfaces.ExtraWindowEventListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class WindowListener implements ExtraWindowEventListener {
    private final ReactApplicationContext reactContext;
    private final Function1 onCreateCallback;
    private final Function1 onDestroyCallback;

    public WindowListener(ReactApplicationContext reactContext, Function1 onWindowCreate, Function1 onWindowDestroy) {
        Intrinsics.checkNotNullParameter(reactContext, "reactContext");
        Intrinsics.checkNotNullParameter(onWindowCreate, "onWindowCreate");
        Intrinsics.checkNotNullParameter(onWindowDestroy, "onWindowDestroy");
        this.reactContext = reactContext;
        this.onCreateCallback = onWindowCreate;
        this.onDestroyCallback = onWindowDestroy;
    }

    /**
     * Adds this same instance to the context, so the matching unregister call removes it again.
     */
    public final void register() {
        this.reactContext.addExtraWindowEventListener(this);
    }

    public final void unregister() {
        this.reactContext.removeExtraWindowEventListener(this);
    }

    @Override
    public void onExtraWindowCreate(Window window) {
        Intrinsics.checkNotNullParameter(window, "window");
        // Receives the window object that the event delivered.
        this.onCreateCallback.invoke(window);
    }

    @Override
    public void onExtraWindowDestroy(Window window) {
        Intrinsics.checkNotNullParameter(window, "window");
        this.onDestroyCallback.invoke(window);
    }
}
