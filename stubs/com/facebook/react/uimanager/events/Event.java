// Stand-in for React Native's view event: the surface and view it comes from, its name and its
// data.
package com.facebook.react.uimanager.events;

import java.util.Map;

public abstract class Event {
  private final int surfaceId;
  private final int viewTag;

  protected Event(int surfaceId, int viewTag) {
    this.surfaceId = surfaceId;
    this.viewTag = viewTag;
  }

  public int getSurfaceId() {
    return surfaceId;
  }

  public int getViewTag() {
    return viewTag;
  }

  public abstract String getEventName();

  public abstract Map<String, Object> getEventData();
}
