/*
 * Callback interface that receives a sheet's new state along with its previous state.
 */
package com.pelvenex.truesheet;

public interface SheetStateListener {
  void onSheetStateChanged(int newState, int previousState);
}
