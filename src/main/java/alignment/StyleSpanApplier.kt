/*
 * Keeps StyleSpan coverage of editable text consistent with a style made of foreground color,
 * background color, font size and font family. Typed text goes through onTextChanged, which strips
 * differing spans from the new range, covers it with the span state's active style, then joins
 * equal neighbours. applyStyleJson either edits the caret's pending style or rewrites every style
 * inside the selection. The private helpers share one pattern: remove a span, restore its parts
 * outside the target range with the old style, then apply new spans inside it, always through
 * applySpan.
 */
package alignment

import android.text.Editable
import android.text.Spannable
import com.swmansion.enriched.textinput.EnrichedTextInputView
import org.json.JSONObject
import spans.StyleSpan
import styling.TextStyle
import styling.spanFlags
import kotlin.math.max

class StyleSpanApplier(private val view: EnrichedTextInputView) {
  /** Consolidates [StyleSpan]s in the given range. */
  fun onTextChanged(text: Editable, start: Int, end: Int) {
    if (end > start) {
      val activeStyle = view.spanState?.style ?: TextStyle()
      clearStyles(text, start, end, activeStyle)
      applySpan(text, start, end, activeStyle)
    }

    // Runs for deletions too (end == start), so spans that now touch across the removed text can
    // join.
    mergeSpans(text, start, end)
  }

  // One transaction, so the change sends its HTML once.
  fun applyStyleJson(styleJSON: String) = view.runAsTransaction { applyStyle(styleJSON) }

  private fun applyStyle(styleJSON: String) {
    val (selStart, selEnd) = view.selection?.getBounds() ?: return
    // Without a selection, or with malformed JSON, the call does nothing.
    val jsonObject = runCatching { JSONObject(styleJSON) }.getOrNull() ?: return

    val hasForeground = jsonObject.has("foregroundColor")
    val hasBackground = jsonObject.has("backgroundColor")
    val hasFontSize = jsonObject.has("fontSize")
    val hasFontFamily = jsonObject.has("fontFamily")

    // A key that is present but null, non-numeric for the numeric keys, non-positive for fontSize
    // or blank for fontFamily yields null, which clears that attribute; e.g. {"fontSize": 0}
    // removes the size and keeps the colors.
    val foregroundColor = if (hasForeground && !jsonObject.isNull("foregroundColor")) runCatching { jsonObject.getInt("foregroundColor") }.getOrNull() else null
    val backgroundColor = if (hasBackground && !jsonObject.isNull("backgroundColor")) runCatching { jsonObject.getInt("backgroundColor") }.getOrNull() else null
    val fontSize = if (hasFontSize && !jsonObject.isNull("fontSize")) runCatching { jsonObject.getDouble("fontSize") }.getOrNull()?.toFloat()?.takeIf { it > 0f } else null
    val fontFamily = if (hasFontFamily && !jsonObject.isNull("fontFamily")) jsonObject.getString("fontFamily").trim().takeIf { it.isNotEmpty() } else null

    // Absent keys keep the current value, so a partial JSON changes only the attributes it names.
    fun mergeStyle(current: TextStyle) = TextStyle(
      foregroundColor = if (!hasForeground) current.foregroundColor else foregroundColor,
      backgroundColor = if (!hasBackground) current.backgroundColor else backgroundColor,
      fontSize = if (!hasFontSize) current.fontSize else fontSize,
      fontFamily = if (!hasFontFamily) current.fontFamily else fontFamily
    )

    if (selStart == selEnd) {
      // No selection — update the span state
      val current = view.spanState?.style ?: TextStyle()
      val merged = mergeStyle(current)
      // With a caret nothing is restyled now; this pending style is what onTextChanged applies to
      // the next typed text.
      view.spanState?.updateStyle(merged.foregroundColor, merged.backgroundColor, merged.fontSize, merged.fontFamily)
    } else {
      // Selection — update existing spans
      transformStyles(view.text, selStart, selEnd, ::mergeStyle)
      view.selection?.validateStyles()
    }
  }

  /** Applies [transform] to all styles within the given range. */
  private fun transformStyles(spannable: Spannable, start: Int, end: Int, transform: (TextStyle) -> TextStyle) {
    val styleSpans = spannable.getSpans(start, end, StyleSpan::class.java)
    val boundaries = mutableSetOf(start, end)  // init with range boundaries

    val spanRanges = styleSpans.mapNotNull  { span ->
      val spanStart = spannable.getSpanStart(span);
      val spanEnd = spannable.getSpanEnd(span)
      if (spanStart != -1 && spanEnd != -1) Triple(span, spanStart, spanEnd) else null
    }

    //  apply available style spans per range, store style span boundaries
    for ((styleSpan, spanStart, spanEnd) in spanRanges) {
      val style = styleSpan.style
      // Each overlapping span is dropped and its parts outside [start, end) are restored with the
      // old style, so only the inside is restyled.
      spannable.removeSpan(styleSpan)

      if (spanStart < start) {
        applySpan(spannable, spanStart, start, style)
      }
      if (spanEnd > end) {
        applySpan(spannable, end, spanEnd, style)
      }
      // Only span edges inside the range become cut points; edges outside were handled by the
      // restored remainders.
      if (spanStart in start..end) boundaries.add(spanStart)
      if (spanEnd in start..end) boundaries.add(spanEnd)
    }

    // Each part takes the style of the first span covering it, or an empty style for gaps, so
    // transform can also style plain text. E.g. range 2..8 with a red span 0..5 gives red on 0..2,
    // transform(red) on 2..5 and transform(empty) on 5..8.
    boundaries.sorted().zipWithNext().forEach { (partStart, partEnd) ->
      val style = (spanRanges.find { it.second <= partStart && it.third >= partEnd}?.first?.style) ?: TextStyle()
      applySpan(spannable, partStart, partEnd, transform(style))
    }
  }

  /** Merges adjacent or overlapping [StyleSpan]s that have equal styles in the given range. */
  private fun mergeSpans(spannable: Spannable, start: Int, end: Int) {
    // The window is widened by one on each side so spans that only touch the range are included
    // and can be joined with it.
    val spans = spannable.getSpans((start - 1).coerceAtLeast(0), (end + 1).coerceAtMost(spannable.length), StyleSpan::class.java)
    if (spans.isEmpty()) return

    val sorted = spans.mapNotNull  { span ->
      val spanStart = spannable.getSpanStart(span);
      val spanEnd = spannable.getSpanEnd(span)
      if (spanStart != -1 && spanEnd != -1) Triple(span, spanStart, spanEnd) else null
    }.sortedWith(StartComparator())

    // All gathered spans are removed and rebuilt from the sweep below.
    sorted.forEach { spannable.removeSpan(it.first) }

    var currentStart = sorted[0].second
    var currentEnd = sorted[0].third
    var currentStyle = sorted[0].first.style

    for (i in 1 until sorted.size) {
      val (span, start, end) = sorted[i]
      val style = span.style

      // Sorted by start, a span starting at or before currentEnd overlaps or touches the run; red
      // 0..3 and red 3..6 become red 0..6, while a blue span starts a new run.
      if (start <= currentEnd && style == currentStyle) {
        // merge
        currentEnd = max(currentEnd, end)
      } else {
        // push current span range and cache new span
        applySpan(spannable, currentStart, currentEnd, currentStyle)
        currentStyle = style
        currentStart = start
        currentEnd = end
      }
    }

    applySpan(spannable, currentStart, currentEnd, currentStyle)
  }

  private fun applySpan(spannable: Spannable, spanStart: Int, spanEnd: Int, style: TextStyle) {
    // Zero-length or reversed ranges and styles with no attributes are skipped, so callers can
    // pass remainders unchecked.
    if (spanStart < spanEnd && !style.isEmpty()) {
      val styleSpan = StyleSpan(
        style.foregroundColor,
        style.backgroundColor,
        style.fontSize,
        style.fontFamily,
        view.context.assets,
        view.allowFontScaling
      )
      spannable.setSpan(styleSpan, spanStart, spanEnd, spanFlags(styleSpan))
    }
  }

  /** Removes conflicting styles that are outside of [style], directly mutating [spannable]. */
  private fun clearStyles(spannable: Spannable, start: Int, end: Int, style: TextStyle) {
    for (span in spannable.getSpans(start, end, StyleSpan::class.java)) {
      val spanStart = spannable.getSpanStart(span)
      val spanEnd = spannable.getSpanEnd(span)
      if (spanStart < 0 || spanEnd < 0) continue

      val spanStyle = span.style
      if (spanStyle == style) continue // keep spans that already have the target style

      spannable.removeSpan(span)
      if (spanStart < start) applySpan(spannable, spanStart, start, spanStyle)
      if (spanEnd > end) applySpan(spannable, end, spanEnd, spanStyle)
    }
  }

  /**
   * Orders by start only; sortedWith is stable, so equal starts keep the getSpans order.
   */
  class StartComparator : Comparator<Triple<StyleSpan, Int, Int>> {
    override fun compare(o1: Triple<StyleSpan, Int, Int>, o2: Triple<StyleSpan, Int, Int>): Int {
      return compareValues(o1.second, o2.second)
    }
  }
}
