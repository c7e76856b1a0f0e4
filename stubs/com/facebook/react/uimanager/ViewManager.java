// Stand-in for React Native's view manager base: the host asks it for its name and has it create
// views for a context.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReactContext;

public abstract class ViewManager {
  public abstract String getName();

  public abstract View createViewInstance(ReactContext context);
}
