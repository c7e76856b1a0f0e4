/*
 * Checks how style JSON applied to an EnrichedTextInputView selection splits, keeps, merges and
 * clears StyleSpan ranges. Each test sets the text and calls apply to select a range and pass JSON
 * to customStyles. It then inserts or deletes text and compares styles(), a start-sorted summary
 * of every span, against the expected string.
 */
package alignment

import com.facebook.react.bridge.ReactApplicationContext
import com.swmansion.enriched.textinput.EnrichedTextInputView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import spans.StyleSpan

@RunWith(RobolectricTestRunner::class)
class StyleSpanApplierTest {
  private val view = EnrichedTextInputView(ReactApplicationContext(RuntimeEnvironment.getApplication()))
  /**
   * A getter, so each use re-reads view.text and sees the latest edits; the non-null assertion
   * fails the test if the view has no text.
   */
  private val text get() = view.text!!

  /** Each style span: its range, then foreground/background/font size/font family. */
  private fun styles() = text.getSpans(0, text.length, StyleSpan::class.java).sortedBy { text.getSpanStart(it) }
    .joinToString { span ->
      span.style.run { "${text.getSpanStart(span)}-${text.getSpanEnd(span)} $foregroundColor/$backgroundColor/$fontSize/$fontFamily" }
    }

  /**
   * The selection must be set first because applyStyleJson styles the current selection; a
   * collapsed selection (start equals end) styles the text typed next, as the first test shows.
   */
  private fun apply(start: Int, end: Int, json: String) {
    view.setSelection(start, end)
    view.customStyles!!.applyStyleJson(json)
  }

  @Test
  fun stylesTheSelectionAndTheTextTypedNext() {
    view.setText("hello world")
    apply(6, 11, """{"foregroundColor": 1}""")
    assertEquals("6-11 1/null/null/null", styles())
    apply(5, 5, """{"fontSize": 20}""")
    text.insert(5, "!!")
    // The two characters inserted at 5 form the new 5-7 span with size 20, and the earlier 6-11
    // span shifts right by two to 8-13.
    assertEquals("5-7 null/null/20.0/null, 8-13 1/null/null/null", styles())
  }

  @Test
  fun restylingSplitsSpansKeepingTheirOtherAttributesAndTypingJoinsEqualOnes() {
    view.setText("hello world")
    apply(0, 11, """{"foregroundColor": 1, "fontSize": 12}""")
    apply(2, 8, """{"backgroundColor": 5}""")
    // Styling 2-8 splits the 0-11 span in three; the middle part keeps colour 1 and size 12 and
    // adds background 5.
    assertEquals("0-2 1/null/12.0/null, 2-8 1/5/12.0/null, 8-11 1/null/12.0/null", styles())
    view.setSelection(8)
    text.insert(8, "x") // takes the style before the cursor
    // The character typed at 8 grows the middle span from 2-8 to 2-9 and shifts the last span from
    // 8-11 to 9-12.
    assertEquals("0-2 1/null/12.0/null, 2-9 1/5/12.0/null, 9-12 1/null/12.0/null", styles())
  }

  @Test
  fun absentKeysKeepNullOrInvalidOnesClearAndMalformedJsonChangesNothing() {
    view.setText("ab")
    apply(0, 2, """{"foregroundColor": 1, "backgroundColor": 2, "fontSize": 12, "fontFamily": "serif"}""")
    apply(0, 2, """{"foregroundColor": null, "fontSize": 0}""")
    // A null colour and a zero size clear those attributes, while the absent background and family
    // keep their values.
    assertEquals("0-2 null/2/null/serif", styles())
    apply(0, 2, "{bad")
    assertEquals("0-2 null/2/null/serif", styles())
    apply(0, 2, """{"backgroundColor": "red", "fontSize": "big"}""") // invalid values clear too
    assertEquals("0-2 null/null/null/serif", styles())
    apply(0, 2, """{"backgroundColor": null, "fontFamily": " "}""") // nothing left: no span
    // A blank family clears it, and once every attribute is null the span is removed entirely.
    assertEquals("", styles())
  }

  @Test
  fun bulkRemovalsInARowLeaveTheSpansAsTheyAre() {
    view.setText("a12b34c")
    // i takes 0, 3 and 6, styling the single characters a, b and c.
    for (i in 0..6 step 3) apply(i, i + 1, """{"foregroundColor": 1}""")
    text.delete(1, 3)
    text.delete(2, 4) // a second bulk removal is not merged either
    // After both deletions the three spans are adjacent with equal styles, yet they stay as three
    // separate spans.
    assertEquals("0-1 1/null/null/null, 1-2 1/null/null/null, 2-3 1/null/null/null", styles())
  }
}
