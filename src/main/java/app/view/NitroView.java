/*
 * Plain Android View with only the Context constructor, adding no behaviour.
 */
package app.view;

import android.content.Context;
import android.view.View;

public final class NitroView extends View {
    public NitroView(Context context) {
        super(context);
    }
}
