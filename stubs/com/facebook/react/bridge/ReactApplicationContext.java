// Stand-in for React Native's application context: it holds the extra-window listeners, and the
// host delivers window events to them through the two dispatch methods.
package com.facebook.react.bridge;

import android.content.Context;
import android.view.Window;

import com.facebook.react.interfaces.ExtraWindowEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactApplicationContext extends ReactContext {
  private final List<ExtraWindowEventListener> windowListeners = new CopyOnWriteArrayList<>();

  public ReactApplicationContext(Context base) {
    super(base);
  }

  public void addExtraWindowEventListener(ExtraWindowEventListener listener) {
    windowListeners.add(listener);
  }

  public void removeExtraWindowEventListener(ExtraWindowEventListener listener) {
    windowListeners.remove(listener);
  }

  public void dispatchExtraWindowCreate(Window window) {
    for (ExtraWindowEventListener listener : windowListeners) {
      listener.onExtraWindowCreate(window);
    }
  }

  public void dispatchExtraWindowDestroy(Window window) {
    for (ExtraWindowEventListener listener : windowListeners) {
      listener.onExtraWindowDestroy(window);
    }
  }
}
