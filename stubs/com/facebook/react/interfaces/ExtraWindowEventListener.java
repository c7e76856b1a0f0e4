// Stand-in for React Native's listener of windows that open beside the main one.
package com.facebook.react.interfaces;

import android.view.Window;

public interface ExtraWindowEventListener {
  void onExtraWindowCreate(Window window);

  void onExtraWindowDestroy(Window window);
}
