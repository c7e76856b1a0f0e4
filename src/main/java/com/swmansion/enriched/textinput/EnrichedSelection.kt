package com.swmansion.enriched.textinput

import spans.StyleSpan
import styling.TextStyle

/** The selection bounds of [view], kept until [refresh] reads them again. */
class EnrichedSelection(private val view: EnrichedTextInputView) {
  var start = 0
    private set
  var end = 0
    private set

  fun getBounds() = minOf(start, end) to maxOf(start, end)

  fun refresh() {
    start = view.selectionStart
    end = view.selectionEnd
  }

  /** Sets the span state's style from the [StyleSpan] over the selection, or over the character before the cursor. */
  fun validateStyles() {
    val (selStart, selEnd) = getBounds()
    val from = if (selStart == selEnd) (selStart - 1).coerceAtLeast(0) else selStart
    val span = view.text?.getSpans(from, selEnd, StyleSpan::class.java)?.firstOrNull()
    view.spanState?.style = span?.style ?: TextStyle()
  }
}
