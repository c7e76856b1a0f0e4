package app.view;

import com.facebook.react.uimanager.U_2;

/**
 * Declares no members; all behaviour comes from the superclass.
 */
public final class NitroViewManager extends U_2 {
}
