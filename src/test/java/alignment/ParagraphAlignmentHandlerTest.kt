package alignment

import android.text.Spanned
import com.facebook.react.bridge.ReactApplicationContext
import com.swmansion.enriched.textinput.EnrichedTextInputView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import spans.AlignmentSpan
import spans.PrimaryBlockSpan

@RunWith(RobolectricTestRunner::class)
class ParagraphAlignmentHandlerTest {
  private val view = EnrichedTextInputView(ReactApplicationContext(RuntimeEnvironment.getApplication()))
  private val text get() = view.text!!

  /** The text, "~" for a zero-width space, then each alignment span with its range. */
  private fun state() = text.toString().replace('\u200B', '~') + " " +
    text.getSpans(0, text.length, AlignmentSpan::class.java).sortedBy { text.getSpanStart(it) }
      .joinToString { "${it.alignment}${text.getSpanStart(it)}-${text.getSpanEnd(it)}" }

  private fun alignAt(pos: Int, value: String) {
    view.setSelection(pos)
    view.alignmentStyles!!.setAlignment(value)
  }

  private fun alignmentAt(pos: Int): String {
    view.setSelection(pos)
    return view.alignmentStyles!!.getAlignment()
  }

  @Test
  fun alignsTheParagraphAtTheCursorAndKeepsItWhileTyping() {
    view.setText("ab\ncd")
    alignAt(1, "center")
    assertEquals("center", alignmentAt(2))
    assertEquals("auto", alignmentAt(5))
    text.insert(3, "\n") // a new line at the end of the centred paragraph
    text.insert(5, "x")
    assertEquals("~ab\n~x\ncd center0-3, center4-6", state())
  }

  @Test
  fun emptyParagraphsHoldTheirAlignmentInAZeroWidthSpace() {
    view.setText("ab\n\ncd")
    alignAt(0, "center")
    alignAt(4, "right") // empty, after a centred paragraph
    alignAt(7, "left") // after a right-aligned paragraph
    assertEquals("~ab\n~\n~cd center0-3, right4-5, left6-9", state())
    text.delete(4, 5) // the empty paragraph's zero-width space comes back with its alignment
    alignAt(1, "right") // a second alignment adds no second zero-width space
    assertEquals("~ab\n~\n~cd right0-3, right4-5, left6-9", state())
    assertEquals("left", alignmentAt(text.length))
    view.setText("ab\n")
    alignAt(3, "center") // the empty paragraph at the text end
    assertEquals("ab\n~ center3-4", state())
    assertEquals("auto", alignmentAt(0))
  }

  @Test
  fun anythingButLeftCenterOrRightClearsAndAlignmentWidensOverOneBlockType() {
    view.setText("ab\ncd\nef")
    text.setSpan(PrimaryBlockSpan(), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text.setSpan(PrimaryBlockSpan(), 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    alignAt(1, "center")
    assertEquals("~ab\n~cd\nef center0-3, center4-7", state())
    view.setSelection(0, text.length)
    view.alignmentStyles!!.setAlignment("justify")
    assertEquals("~ab\n~cd\nef ", state())
    assertEquals("auto", alignmentAt(1))
  }

  @Test
  fun joinedParagraphsTakeTheFirstOnesAlignment() {
    view.setText("ab\ncd\nef")
    alignAt(0, "center")
    alignAt(5, "right")
    text.delete(3, 4) // the newline between them
    assertEquals("~ab~cd\nef center0-6", state())
    view.setText("ab\ncd")
    alignAt(0, "center")
    alignAt(4, "right")
    alignAt(4, "auto") // leaves its zero-width space
    text.delete(4, 5) // deleting that joins the paragraph to the one before
    assertEquals("~abcd center0-5", state())
  }
}
