/*
 * Exposes NitroView to React Native as a view manager, under the name ViewManagerNames gives it.
 */
package app.view;

import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

/**
 * Names itself through ViewManagerNames and creates NitroView instances.
 */
public final class NitroViewManager extends ViewManager {
    @Override
    public String getName() {
        return ViewManagerNames.getName();
    }

    @Override
    public View createViewInstance(ReactContext context) {
        return new NitroView(context);
    }
}
