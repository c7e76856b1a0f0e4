// Stand-in for React Native's UI manager helper: the surface id of a context and the event
// dispatcher that serves a view of it.
package com.facebook.react.uimanager;

import android.content.Context;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;

public final class UIManagerHelper {
  /** The surface id given when a context belongs to no surface. */
  public static final int NO_SURFACE_ID = -1;

  private UIManagerHelper() {
  }

  public static int getSurfaceId(Context context) {
    return NO_SURFACE_ID;
  }

  public static EventDispatcher getEventDispatcherForReactTag(ReactContext context, int viewTag) {
    return context.getEventDispatcher();
  }
}
