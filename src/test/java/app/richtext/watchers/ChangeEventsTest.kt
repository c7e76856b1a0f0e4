/*
 * Checks which onChangeText and onChangeHtml events EnrichedTextInputView dispatches for edits,
 * alignment changes and style changes. events() returns only the events dispatched since its last
 * call by advancing seen, so each assertion covers one step.
 */
package app.richtext.watchers

import com.facebook.react.bridge.ReactApplicationContext
import com.swmansion.enriched.textinput.EnrichedTextInputView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChangeEventsTest {
  private val context = ReactApplicationContext(RuntimeEnvironment.getApplication())
  /**
   * Both flags are set so that both kinds of event are dispatched.
   */
  private val view = EnrichedTextInputView(context).apply {
    shouldEmitHtml = true
    shouldEmitOnChangeText = true
  }
  private var seen = 0

  /** The events dispatched since the last call, as "name: value". */
  private fun events() = context.eventDispatcher.dispatchedEvents.drop(seen).also { seen += it.size }
    .map { "${it.eventName}: ${it.eventData["value"]}" }

  @Test
  fun editsAlignmentsAndStylesSendTheTextAndOneHtmlEach() {
    view.text!!.insert(0, "a<b\ncd")
    // The HTML escapes the less-than sign, and the newline starts a second paragraph.
    assertEquals(listOf("onChangeText: a<b\ncd", "onChangeHtml: <p>a&lt;b</p><p>cd</p>"), events())
    view.setSelection(3)
    // The cursor at 3 is in the first paragraph, so only that paragraph is centred.
    view.alignmentStyles!!.setAlignment("center")
    val centred = "<p style=\"text-align: center\">a&lt;b</p>"
    assertEquals(listOf("onChangeText: a<b\ncd", "onChangeHtml: $centred<p>cd</p>"), events())
    view.setSelection(5, 7)
    view.customStyles!!.applyStyleJson("""{"foregroundColor": -65536}""")
    // A style change sends only HTML, with no onChangeText; the selection 5-7 covers "cd", which
    // is now wrapped in a span.
    assertEquals(listOf("onChangeHtml: $centred<p><span style=\"color: #ff0000ff\">cd</span></p>"), events())
    view.setSelection(7)
    view.customStyles!!.applyStyleJson("""{"fontSize": 20}""") // the HTML stays as it was
    // A collapsed selection only sets the style for the next typed text, so the HTML is unchanged
    // and nothing is sent.
    assertEquals(emptyList<String>(), events())
    view.setSelection(1)
    view.alignmentStyles!!.setAlignment("center") // aligned again as it was
    assertEquals(emptyList<String>(), events())
  }

  @Test
  fun anEditTheHandlersRestyleSendsOneHtml() {
    view.setText("ab")
    view.setSelection(2)
    view.alignmentStyles!!.setAlignment("right")
    view.customStyles!!.applyStyleJson("""{"fontSize": 20}""")
    // Discards the events from setup.
    events()
    view.text!!.insert(3, "c") // takes the span state's style
    view.text!!.insert(4, "\n") // the new paragraph takes the alignment
    val (right, c) = "<p style=\"text-align: right\">" to "ab<span style=\"font-size: 20.0px\">c</span></p>"
    // The typed character sends one HTML containing the size-20 span, and the newline sends
    // another ending in an empty right-aligned paragraph.
    assertEquals(
      listOf("$right$c", "$right$c$right</p>"),
      events().filter { it.startsWith("onChangeHtml") }.map { it.removePrefix("onChangeHtml: ") },
    )
  }
}
