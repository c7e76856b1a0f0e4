package app.view;

import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.U_2;

/**
 * Names itself through ViewManagerNames and creates NitroView instances.
 */
public final class NitroViewManager extends U_2 {
    @Override
    public String getName() {
        return ViewManagerNames.getName();
    }

    @Override
    public View createViewInstance(ReactContext context) {
        return new NitroView(context);
    }
}
