package app.richtext.util

import android.text.Spanned
import utils.getParagraphBounds

object SpanUtils {
  /** The range of the paragraphs from [start] to [end], both clamped to the text. */
  fun paragraphRange(spanned: Spanned, start: Int, end: Int): Pair<Int, Int> {
    val from = start.coerceIn(0, spanned.length)
    return spanned.getParagraphBounds(from).first to spanned.getParagraphBounds(end.coerceIn(from, spanned.length)).second
  }
}
