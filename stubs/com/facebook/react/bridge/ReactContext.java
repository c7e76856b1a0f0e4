// Stand-in for React Native's context: an Android Context that also holds the event dispatcher
// of its views. Not the real library.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.uimanager.events.EventDispatcher;

public class ReactContext extends ContextWrapper {
  private final EventDispatcher eventDispatcher = new EventDispatcher();

  public ReactContext(Context base) {
    super(base);
  }

  public EventDispatcher getEventDispatcher() {
    return eventDispatcher;
  }
}
