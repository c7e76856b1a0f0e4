package spans

import app.richtext.markers.HtmlEmitSpan
import app.richtext.spans.BlockStyleSpan
import app.richtext.spantypes.ParagraphMarkerSpan

/** Aligns its paragraph: "left", "center" or "right". */
class AlignmentSpan(val alignment: String) : BlockStyleSpan, HtmlEmitSpan, ParagraphMarkerSpan {
  override val value get() = alignment
}
