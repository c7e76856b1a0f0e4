/*
 * Caches NitroView's simple Kotlin class name once, for use as the view manager name.
 */
package app.view;

import kotlin.jvm.internal.Reflection;

public abstract class ViewManagerNames {
    private static final String NAME = Reflection.getOrCreateKotlinClass(NitroView.class).getSimpleName();

    public static final String getName() {
        return NAME;
    }
}
