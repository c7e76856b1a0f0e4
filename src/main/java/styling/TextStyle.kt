package styling

/** The custom style of a run of text; a null attribute is not set. */
data class TextStyle(
  val foregroundColor: Int? = null,
  val backgroundColor: Int? = null,
  val fontSize: Float? = null,
  val fontFamily: String? = null,
) {
  fun isEmpty() = foregroundColor == null && backgroundColor == null && fontSize == null && fontFamily == null
}
