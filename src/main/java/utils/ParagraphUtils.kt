package utils

import android.text.SpannableStringBuilder

/** Start and end (the newline or the text end) of the paragraph holding [pos]. */
fun CharSequence.getParagraphBounds(pos: Int): Pair<Int, Int> {
  val end = indexOf('\n', pos)
  return lastIndexOf('\n', pos - 1) + 1 to if (end < 0) length else end
}

/** [start] and [end] clamped to the text, the end not before the start. */
fun CharSequence.getSafeSpanBoundaries(start: Int, end: Int): Pair<Int, Int> {
  val safeStart = start.coerceIn(0, length)
  return safeStart to end.coerceIn(safeStart, length)
}

/** Inserts a zero-width space at [pos] unless one is there already; true when it inserted one. */
fun SpannableStringBuilder.insertZeroWidthSpace(pos: Int): Boolean {
  if (pos < length && this[pos] == '\u200B') return false
  insert(pos, "\u200B")
  return true
}
