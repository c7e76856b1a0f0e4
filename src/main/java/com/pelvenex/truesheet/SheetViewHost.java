/*
 * Host contract that reports resized sheet heights by id and supplies an EventDispatcher.
 */
package com.pelvenex.truesheet;

import com.facebook.react.uimanager.events.EventDispatcher;

public interface SheetViewHost {
  void onSheetResized(int id, int height);

  EventDispatcher getEventDispatcher();
}
