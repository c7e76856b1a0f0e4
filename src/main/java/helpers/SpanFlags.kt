package helpers

import android.text.Spanned
import app.richtext.spans.BlockStyleSpan

/** Block spans get the highest priority, so they come before the other spans of their text. */
fun adjustSpanFlags(span: Any, flags: Int) = if (span is BlockStyleSpan) flags or Spanned.SPAN_PRIORITY else flags
