package app.richtext.watchers

import android.text.SpanWatcher
import android.text.Spannable
import android.text.Spanned
import android.text.style.MetricAffectingSpan
import android.text.style.ParagraphStyle
import app.richtext.events.HtmlChangeEvent
import app.richtext.html.HtmlConverter
import app.richtext.markers.HtmlEmitSpan
import app.richtext.spans.BlockStyleSpan
import app.richtext.spans.InlineStyleSpan
import app.richtext.spantypes.ListItemSpan
import app.richtext.util.SpanUtils
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.swmansion.enriched.textinput.EnrichedTextInputView

/**
 * [SpanWatcher] implementation fixing styles of spans as well as emitting [HtmlChangeEvent] with
 * proper HTML
 *
 * @constructor Join [view] to this [EnrichedSpanWatcher] instance and listen for spans changes
 */
internal class EnrichedSpanWatcher(private val view: EnrichedTextInputView) : SpanWatcher {

  /** Last HTML value which was sent */
  private var lastHtml: String? = null

  /**
   * Mark the paragraph range after [end] with an empty [ParagraphStyle] when [span] is a
   * [BlockStyleSpan] or an [InlineStyleSpan] that is a [MetricAffectingSpan]
   *
   * @param span [Span][android.text.Span]
   * @param end end of [span]
   */
  private fun addParagraphSpan(span: Any, spannable: Spannable, end: Int) {
    // Return early if [span] is not a [BlockStyleSpan] or a metric affecting [InlineStyleSpan]
    if (span !is BlockStyleSpan && (span !is InlineStyleSpan || span !is MetricAffectingSpan)) {
      return
    }

    // The lookup starts one past [end], e.g. a span ending at 5 looks up the paragraph range from
    // offset 6 up to the text length.
    val oldParagraphSpanEnd = end + 1
    val (paragraphSpanStart, paragraphSpanEnd) =
      SpanUtils.paragraphRange(spannable, oldParagraphSpanEnd, spannable.length)

    // A new anonymous object is set on every call. If this watcher is attached to [spannable], it
    // comes back through [onSpanAdded] and every step ignores it, since it is neither a style
    // span, a list item nor an [HtmlEmitSpan].
    spannable.setSpan(
      object : ParagraphStyle {},
      paragraphSpanStart,
      paragraphSpanEnd,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
  }

  /**
   * Restyle the list at [end] when a list item changed
   *
   * @param span changed [Span][android.text.Span]
   * @param end end of [span]
   */
  private fun updateListStyle(span: Any, spannable: Spannable, end: Int) {
    // Return early if [span] is not a list item
    if (span !is ListItemSpan) {
      return
    }

    // Restyle the list
    view.listStyles?.restyleAt(spannable, end)
  }

  /** Emit [HtmlChangeEvent] when the HTML of [s] differs from the last one sent */
  internal fun emitHtmlChange(s: Spannable, span: Any?) {
    // A null [span] means a text edit and always reaches the HTML comparison; a non-null span must
    // be an [HtmlEmitSpan].
    if (!view.shouldEmitHtml || (span != null && span !is HtmlEmitSpan)) {
      return
    }

    // If HTML result differs from the value that was sent before
    // send a new value with [HtmlChangeEvent]
    val html = HtmlConverter.toHtml(s)
    // Comparing with [lastHtml] drops repeats, so several span notifications that leave the HTML
    // unchanged send no further event.
    if (html != lastHtml) {
      lastHtml = html

      // Dispatch the new HTML
      val context = view.context as ReactContext
      val surfaceId = UIManagerHelper.getSurfaceId(context)
      val dispatcher = UIManagerHelper.getEventDispatcherForReactTag(context, view.id)
      dispatcher?.dispatchEvent(
        HtmlChangeEvent(surfaceId, view.id, html, view.experimentalSynchronousEvents)
      )
    }
  }

  /** During spans change notification loop, handle every span update in [what] */
  override fun onSpanAdded(text: Spannable, what: Any, start: Int, end: Int) {
    addParagraphSpan(what, text, end)
    updateListStyle(what, text, end)

    // Runs after the styling steps so the converted HTML already includes the spans they set.
    emitHtmlChange(text, what)
  }

  /** During spans change notification loop, handle every span update in [what] */
  override fun onSpanRemoved(text: Spannable, what: Any, start: Int, end: Int) {
    addParagraphSpan(what, text, end)
    updateListStyle(what, text, end)

    emitHtmlChange(text, what)
  }

  /** Silently ignore changes in spans */
  override fun onSpanChanged(
    text: Spannable,
    what: Any,
    ostart: Int,
    oend: Int,
    nstart: Int,
    nend: Int,
  ) {}
}
