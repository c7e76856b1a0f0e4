package app.richtext.html

import android.text.Spanned
import android.text.TextUtils
import spans.AlignmentSpan
import spans.StyleSpan
import styling.TextStyle

object HtmlConverter {
  /**
   * One `<p>` per paragraph, with its alignment, holding its runs of equal style; a styled run is a
   * `<span>` with its style. Text is escaped and zero-width spaces are dropped, and so is a styled run
   * that holds nothing else.
   */
  fun toHtml(text: Spanned): String = buildString {
    var start = 0
    while (start <= text.length) {
      val end = text.indexOf('\n', start).let { if (it < 0) text.length else it }
      val alignment = text.getSpans(start, end, AlignmentSpan::class.java).firstOrNull()?.alignment
      append(if (alignment == null) "<p>" else "<p style=\"text-align: $alignment\">")
      var runStart = start
      while (runStart < end) {
        val style = styleAt(text, runStart)
        var runEnd = text.nextSpanTransition(runStart, end, StyleSpan::class.java)
        while (runEnd < end && styleAt(text, runEnd) == style) {
          runEnd = text.nextSpanTransition(runEnd, end, StyleSpan::class.java)
        }
        val run = TextUtils.htmlEncode(text.substring(runStart, runEnd).replace("\u200B", ""))
        append(if (style == null || run.isEmpty()) run else "<span style=\"${css(style)}\">$run</span>")
        runStart = runEnd
      }
      append("</p>")
      start = end + 1
    }
  }

  private fun styleAt(text: Spanned, index: Int) =
    text.getSpans(index, index + 1, StyleSpan::class.java).firstOrNull()?.style

  private fun css(style: TextStyle) = listOfNotNull(
    style.foregroundColor?.let { "color: ${hex(it)}" },
    style.backgroundColor?.let { "background-color: ${hex(it)}" },
    style.fontSize?.let { "font-size: ${it}px" },
    style.fontFamily?.let { "font-family: ${TextUtils.htmlEncode(it)}" },
  ).joinToString("; ")

  /** `#rrggbbaa` from an ARGB color. */
  private fun hex(color: Int) = "#%06x%02x".format(color and 0xFFFFFF, color ushr 24)
}
