package com.swmansion.enriched.textinput

/** Lays [view] out again when its content changed. */
class EnrichedLayoutManager(private val view: EnrichedTextInputView) {
  fun layout() = view.requestLayout()
}
