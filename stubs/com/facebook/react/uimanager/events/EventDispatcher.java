// Stand-in for React Native's event dispatcher: it keeps the events it is given, in order, for
// the host to read, instead of sending them to JavaScript.
package com.facebook.react.uimanager.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventDispatcher {
  private final List<Event> dispatched = Collections.synchronizedList(new ArrayList<>());

  public void dispatchEvent(Event event) {
    dispatched.add(event);
  }

  public List<Event> getDispatchedEvents() {
    synchronized (dispatched) {
      return new ArrayList<>(dispatched);
    }
  }
}
