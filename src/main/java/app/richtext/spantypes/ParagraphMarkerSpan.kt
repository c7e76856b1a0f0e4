package app.richtext.spantypes

/** A span that marks its paragraph with a [value], such as its alignment. */
interface ParagraphMarkerSpan {
  val value: String?
}
