package app.richtext.spantypes

import spans.AlignmentSpan
import spans.StyleSpan

/** The span types of the text, by name. */
object SpanTypes {
  class SpanType(val spanClass: Class<out Any>)

  val blockSpanTypes = mapOf("alignment" to SpanType(AlignmentSpan::class.java))
  val inlineSpanTypes = mapOf("style" to SpanType(StyleSpan::class.java))
}
