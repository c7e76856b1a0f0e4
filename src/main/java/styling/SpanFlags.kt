package styling

import android.text.Spanned
import helpers.adjustSpanFlags

/** The flags a span is set with: exclusive at both ends, adjusted by its kind. */
fun spanFlags(span: Any) = adjustSpanFlags(span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
