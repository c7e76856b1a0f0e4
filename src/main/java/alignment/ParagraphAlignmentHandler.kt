/*
 * Keeps paragraph alignment spans consistent while the user types, deletes and sets alignment in
 * the view's editable text. setAlignment runs alignParagraphs in one view transaction. That pass
 * widens the selection over neighbouring paragraphs of the same block span type. It then gives
 * each paragraph its own AlignmentSpan behind a zero-width space, so even an empty paragraph has
 * something to cover. After each edit, onTextChanged picks one of three paths: copy alignment into
 * a new paragraph, restore a deleted zero-width space, or delete a newline and trim spans. It then
 * re-fits the spans of the cursor's paragraph.
 */
package alignment

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder

import com.swmansion.enriched.textinput.EnrichedTextInputView

import helpers.adjustSpanFlags
import spans.AlignmentSpan
import spans.PrimaryBlockSpan
import spans.SecondaryBlockSpan
import spans.TertiaryBlockSpan
import utils.getParagraphBounds
import utils.getSafeSpanBoundaries
import utils.insertZeroWidthSpace

class ParagraphAlignmentHandler(private val view: EnrichedTextInputView) {

  fun onTextChanged(s: Editable, start: Int, deletedText: String, pendingAlignment: String?) {
    // With nothing deleted, a newline just before start (e.g. Enter typed at index 5 leaves s[4]
    // == '\n') sends the edit to joinParagraphBackward.
    val insertedCharIsNewline = start > 0 && s[start - 1] == '\n'
    val zwsInsertedOnNewline =
        start > 1 && s[start - 1] == '\u200B' && s[start - 2] == '\n'
    val deletingBackward = deletedText.isEmpty() && (insertedCharIsNewline || zwsInsertedOnNewline)
    val deletingForward = deletedText.contains('\n')
    val zwsDeleted = deletedText == "\u200B"
    var textCursorPosition = start

    // Nothing to adjust when neither this nor the previous paragraph is aligned.
    if (pendingAlignment == null && !s.hasAlignmentSpans(start)) {
      view.selection?.refresh()
      return
    }

    if (deletingBackward) {
      textCursorPosition = joinParagraphBackward(s, start, zwsInsertedOnNewline)
      refreshSpans(s, textCursorPosition)
    } else if (zwsDeleted && pendingAlignment != null) {
      val (ps, pe) = s.getParagraphBounds(start)
      (s as SpannableStringBuilder).insertZeroWidthSpace(start)
      if (ps == pe) {
        s.clipSpansToRange(start, start + 1) // drops the alignment the insertion's own call set
        setAlignmentSpan(s, pendingAlignment, start, start + 1)
      }
      refreshSpans(s, start)
    } else {
      // Without a pending alignment, a removed zero-width space also takes the newline before it.
      if (zwsDeleted) textCursorPosition = deleteNewlineBefore(s, start)
      view.runAsTransaction { applyDeferredEdit(deletingForward, textCursorPosition, s) }
    }

    view.selection?.refresh()
  }

  // One transaction, so the change sends its HTML once.
  fun setAlignment(alignment: String) = view.runAsTransaction { alignParagraphs(alignment) }

  /**
   * Each inserted zero-width space shifts later text by one, so paraEnd is raised to keep covering
   * the same paragraphs. Example: "ab\ncd" fully selected, paraEnd 5. If a space is inserted, the
   * first paragraph gets span 0..3 and paraEnd becomes 6. The next pass starts at 4, and the
   * second paragraph gets span 4..7.
   */
  private fun alignParagraphs(alignment: String) {
    val e = view.text as? SpannableStringBuilder ?: return
    val sel = view.selection ?: return
    val (selStart, selEnd) = sel.getBounds()
    var (paraStart, paraEnd) = e.expandToParagraph(selStart, selEnd)

    val value = alignment.normalizeAlignment()

    var p = paraStart
    while (p <= paraEnd) {
      var (ps, pe) = e.getParagraphBounds(p)
      // Alignment spans reaching into this paragraph lose their overlap here, so for "auto" the
      // paragraph ends up without alignment.
      e.clipSpansToRange(ps, pe)

      if (value == "auto") {
        // The walk stops at the last selected paragraph or at the end of the text.
        if (pe >= paraEnd || pe == e.length) break
        p = pe + 1
        continue
      }

      if (ps == pe) {
        // An empty paragraph gets a zero-width space so the span has something to cover.
        e.insertZeroWidthSpace(ps)
        // The insertion goes through the view's TextWatcher, which may align the paragraph like the
        // one before it, so the paragraph is clipped again.
        e.clipSpansToRange(ps, ps + 1)
        setAlignmentSpan(e, value, ps, ps + 1)
        paraEnd++
        if (ps + 1 >= paraEnd) break
        // Skips the inserted space and the newline after it.
        p = ps + 2
      } else {
        val inserted = e.insertZeroWidthSpace(ps)
        if (inserted) e.clipSpansToRange(ps, pe + 1)
        setAlignmentSpan(e, value, ps, pe + (if (inserted) 1 else 0))
        if (inserted) { paraEnd++; pe++ }
        if (pe >= paraEnd || pe == e.length) break
        p = pe + 1
      }
    }
  }

  /**
   * Reads the first alignment span in the paragraph at the selection start, falling back to "auto"
   * when there is no text, selection or span.
   */
  fun getAlignment(): String {
    val e = view.text ?: return "auto"
    val sel = view.selection ?: return "auto"
    val start = sel.start.coerceIn(0, e.length)
    val (ps, pe) = e.getParagraphBounds(start)
    return e.getSpans(ps, pe, AlignmentSpan::class.java)
        .firstOrNull()
        ?.alignment ?: "auto"
  }

  private fun applyDeferredEdit(deletingForward: Boolean, position: Int, e: Editable) {
    // When the deleted text held a newline, only the span that starts before the cursor survives
    // in the merged paragraph.
    val adjustedCursor = if (deletingForward) e.trimSpansAfter(position) else position
    refreshSpans(e, adjustedCursor)
  }

  /**
   * Copies the alignment of the paragraph before the newline onto the paragraph at start,
   * returning the new cursor position. Example: Enter at the end of aligned "ab\n" gives start 3
   * and newlinePos 2. The paragraph 0..2 supplies the alignment, and the empty paragraph gets a
   * space with span 3..4, so the cursor moves to 4.
   */
  private fun joinParagraphBackward(e: Editable, start: Int, zwsInsertedOnNewline: Boolean): Int {
    val newlinePos = if (zwsInsertedOnNewline) start - 2 else start - 1
    // A newline at index 0 has no paragraph before it, so nothing is copied.
    if (newlinePos - 1 < 0) return start

    val (prevStart, prevEnd) = e.getParagraphBounds(newlinePos - 1)
    val alignment =
        e.getSpans(prevStart, prevEnd, AlignmentSpan::class.java).firstOrNull()?.alignment ?: return start

    val (currStart, currEnd) = e.getParagraphBounds(start)
    if (currStart == currEnd) {
      (e as SpannableStringBuilder).insertZeroWidthSpace(start)
      setAlignmentSpan(e, alignment, start, start + 1)
      return start + 1
    } else {
      (e as SpannableStringBuilder).insertZeroWidthSpace(currStart)
      setAlignmentSpan(e, alignment, currStart, currEnd + 1)
      return start + 1
    }
  }

  /**
   * Replaces every span touching the cursor's paragraph with one span of the first span's
   * alignment. Parts lying outside the paragraph are kept. Example: text "ab\ncd\nef" with span
   * 0..8 and the cursor in 3..5 leaves 0..2, 3..5 and 6..8.
   */
  private fun refreshSpans(e: Editable, cursor: Int) {
    val (ps, pe) = e.getParagraphBounds(cursor)
    val alignSpans = e.getSpans(ps, pe, AlignmentSpan::class.java)
    if (alignSpans.isEmpty()) return

    val targetAlignment = alignSpans.first().alignment
    for (span in alignSpans) {
      val spanStart = e.getSpanStart(span)
      val spanEnd = e.getSpanEnd(span)
      val alignment = span.alignment
      e.removeSpan(span)
      if (spanStart < ps) {
        // The kept piece stops before the separating newline so it ends with its own paragraph.
        val safeEnd = if (ps > 0 && e[ps - 1] == '\n') ps - 1 else ps
        if (spanStart < safeEnd) setAlignmentSpan(e, alignment, spanStart, safeEnd)
      }
      if (spanEnd > pe) {
        val safeStart = if (pe < e.length && e[pe] == '\n') pe + 1 else pe
        if (safeStart < spanEnd) setAlignmentSpan(e, alignment, safeStart, spanEnd)
      }
    }
    setAlignmentSpan(e, targetAlignment, ps, pe)
  }

  /**
   * Removes the newline before the cursor and the alignment of the cursor's paragraph, moving the
   * selection back one. At position 0 only the spans are removed.
   */
  private fun deleteNewlineBefore(e: Editable, cursor: Int): Int {
    if (cursor > 0 && e[cursor - 1] == '\n') {
      val (ps, pe) = e.getParagraphBounds(cursor)
      for (span in e.getSpans(ps, pe, AlignmentSpan::class.java)) e.removeSpan(span)
      e.delete(cursor - 1, cursor)
      view.setSelection(cursor - 1)
      return cursor - 1
    }
    if (cursor == 0) {
      val (ps, pe) = e.getParagraphBounds(0)
      for (span in e.getSpans(ps, pe, AlignmentSpan::class.java)) e.removeSpan(span)
      return 0
    }
    return cursor
  }

  /**
   * Later matches overwrite spanToKeep, so the last span in getSpans order that starts before the
   * cursor is kept. It is then stretched over the safe bounds of the paragraph.
   */
  private fun Editable.trimSpansAfter(cursor: Int): Int {
    val (ps, pe) = getParagraphBounds(cursor)
    val alignSpans = getSpans(ps, pe, AlignmentSpan::class.java)

    var spanToKeep: AlignmentSpan? = null
    for (span in alignSpans) {
      val spanPs = getSpanStart(span)
      if (spanPs < cursor) {
        spanToKeep = span
      } else {
        removeSpan(span)
      }
    }

    val (ps2, pe2) = getSafeSpanBoundaries(ps, pe)
    if (spanToKeep != null) {
      setSpan(spanToKeep, ps2, pe2, adjustSpanFlags(spanToKeep, Spannable.SPAN_INCLUSIVE_EXCLUSIVE))
    }

    return cursor
  }

  /**
   * Every call creates a new AlignmentSpan; the range passes through getSafeSpanBoundaries first.
   */
  private fun setAlignmentSpan(source: Spannable, alignment: String, start: Int, end: Int, flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) {
    val (start, end) = source.getSafeSpanBoundaries(start, end)
    val span = AlignmentSpan(alignment)
    source.setSpan(span, start, end, adjustSpanFlags(span, flags))
  }

  /**
   * Any unknown value becomes "auto", which alignParagraphs treats as clearing alignment.
   */
  private fun String.normalizeAlignment() = when (this) {
    "left" -> "left"
    "center" -> "center"
    "right" -> "right"
    else -> "auto"
  }

  // Looks at the paragraph at pos together with the one before it.
  private fun Spannable.hasAlignmentSpans(pos: Int): Boolean {
    // Clamping keeps a position past the end inside the text. The search then also covers the
    // previous paragraph.
    val (ps, pe) = getParagraphBounds(pos.coerceIn(0, length))
    val from = if (ps > 0) getParagraphBounds(ps - 1).first else 0
    return getSpans(from, pe, AlignmentSpan::class.java).isNotEmpty()
  }

  // Widens the range over neighbouring paragraphs that belong to the same block type.
  private fun Spannable.expandToParagraph(start: Int, end: Int): Pair<Int, Int> {
    // Empty text has no paragraphs to widen over.
    if (length == 0) return start to end
    var expandStart = start
    var expandEnd = end

    val (ps, pe) = getParagraphBounds(start)
    val startType = alignmentSpanType(this, ps, pe)
    if (startType != null) {
      var p = ps
      while (p > 0) {
        val (prevStart, prevEnd) = getParagraphBounds(p - 1)
        if (alignmentSpanType(this, prevStart, prevEnd) != startType) {
          break
        }
        p = prevStart
      }
      expandStart = p
    }

    // Checks the last selected character rather than the position just after the selection.
    val endCheckStart = if (end > start) end - 1 else start
    val (ps2, pe2) = getParagraphBounds(endCheckStart)
    val endType = alignmentSpanType(this, ps2, pe2)
    if (endType != null) {
      var paragraphEnd = pe2
      while (true) {
        expandEnd = paragraphEnd
        if (expandEnd >= length) break
        val next = expandEnd + 1
        // A newline that is the final character has no next paragraph to join.
        if (next >= length) break
        val (nextStart, nextEnd) = getParagraphBounds(next)
        paragraphEnd = nextEnd
        if (alignmentSpanType(this, nextStart, nextEnd) != endType) {
          break
        }
      }
    }

    return expandStart to expandEnd
  }

  /**
   * The order of checks decides the type when a paragraph holds several block spans: Primary wins
   * over Secondary, and Secondary wins over Tertiary.
   */
  private fun alignmentSpanType(e: Spannable, ps: Int, pe: Int): Class<*>? = when {
    e.getSpans(ps, pe, PrimaryBlockSpan::class.java).isNotEmpty() -> PrimaryBlockSpan::class.java
    e.getSpans(ps, pe, SecondaryBlockSpan::class.java).isNotEmpty() -> SecondaryBlockSpan::class.java
    e.getSpans(ps, pe, TertiaryBlockSpan::class.java).isNotEmpty() -> TertiaryBlockSpan::class.java
    else -> null
  }

  /**
   * Works like refreshSpans but adds no span inside the range, leaving it free for the caller.
   */
  private fun SpannableStringBuilder.clipSpansToRange(start: Int, end: Int) {
    val spans = getSpans(start, end, AlignmentSpan::class.java)
    for (span in spans) {
      val spanStart = getSpanStart(span)
      val spanEnd = getSpanEnd(span)
      val alignment = span.alignment
      removeSpan(span)

      if (spanStart < start) {
        val safeEnd = if (start > 0 && this[start - 1] == '\n') start - 1 else start
        if (spanStart < safeEnd) setAlignmentSpan(this, alignment, spanStart, safeEnd)
      }
      if (spanEnd > end) {
        val safeStart = if (end < length && this[end] == '\n') end + 1 else end
        if (safeStart < spanEnd) setAlignmentSpan(this, alignment, safeStart, spanEnd)
      }
    }
  }
}
