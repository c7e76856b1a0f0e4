package app.richtext.watchers

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import app.richtext.events.TextChangeEvent
import app.richtext.spantypes.ParagraphMarkerSpan
import app.richtext.spantypes.SpanTypes
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.swmansion.enriched.textinput.EnrichedTextInputView

/**
 * [TextWatcher] implementation which updates every style of the view and emits change events after
 * text is changed
 *
 * @constructor Join [view] to this [TextWatcher] instance
 */
internal class EnrichedTextWatcher(private val view: EnrichedTextInputView) : TextWatcher {
  /** Start of changed text, required for inline styles */
  private var startOffset: Int = 0

  /** End of changed text, required for inline styles */
  private var endOffset: Int = 0

  /** Length of [Editable] [CharSequence] before edit */
  private var previousLength = 0

  /** Previous alignment value before text edit */
  private var pendingAlignment: String? = null

  /** Text replaced by the edit */
  private var previousText: String = ""

  /** Apply spans updates for every existing style in a text watcher */
  private fun applyStyles(editable: Editable) {
    // Inline, custom and parametrized styles get the changed range; paragraph, list and shortcut
    // handlers get its end plus the text length before the edit.
    view.inlineStyles?.onTextChanged(editable, startOffset, endOffset)
    view.customStyles?.onTextChanged(editable, startOffset, endOffset)
    view.paragraphStyles?.onTextChanged(editable, endOffset, previousLength)
    view.listStyles?.onTextChanged(editable, endOffset, previousLength)
    view.alignmentStyles?.onTextChanged(editable, endOffset, previousText, pendingAlignment)
    view.shortcutsHandler?.onTextChanged(editable, endOffset, previousLength)
    view.parametrizedStyles?.onTextChanged(editable, startOffset, endOffset)
  }

  /**
   * Send [TextChangeEvent] if [EnrichedTextInputView.shouldEmitOnChangeText] is set to true
   *
   * @param editable State of [EnrichedTextInputView]
   */
  private fun emitChangeText(editable: Editable) {
    // Send text only when [EnrichedTextInputView.shouldEmitOnChangeText] is set to `true`
    if (view.shouldEmitOnChangeText) {
      val context = view.context as ReactContext
      val surfaceId = UIManagerHelper.getSurfaceId(context)
      val dispatcher = UIManagerHelper.getEventDispatcherForReactTag(context, view.id)
      dispatcher?.dispatchEvent(
        TextChangeEvent(surfaceId, view.id, editable, view.experimentalSynchronousEvents)
      )
    }
  }

  /**
   * Common method called in [TextWatcher.afterTextChanged]
   *
   * @param editable Editable after edit
   */
  private fun onTextEdited(editable: Editable) {
    // Events go out before the [EnrichedTextInputView.removingMany] check, so they fire for every
    // edit; the null span tells the span watcher this is a text edit.
    emitChangeText(editable)
    view.spanWatcher?.emitHtmlChange(editable, null)
  }

  /** Method called after [editable] is changed, used for styles management */
  override fun afterTextChanged(editable: Editable?) {
    // A null editable skips events, styling and layout.
    editable ?: return
    onTextEdited(editable)

    // Styles are not applied while many characters are being removed
    if (view.removingMany) {
      // Events were already sent above, so only styling and layout are skipped here.
      return
    }

    applyStyles(editable)

    view.layoutManager.layout()
  }

  /** Save previous text info before change */
  override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    // Set previous text state
    previousLength = text?.length ?: 0
    // Only the replaced range is kept, e.g. replacing 2 characters at 4 stores the text from 4 to
    // 6; pure insertions store an empty string.
    previousText =
      if (count > 0) {
        (text?.subSequence(start, start + count))?.toString() ?: ""
      } else {
        ""
      }
    // Reset on every edit so an alignment saved for an earlier edit is never reused.
    pendingAlignment = null
    // A single zero-width space is being replaced
    if (previousText == "\u200b" && text is Spannable) {
      // A lone zero-width space carrying a block or inline style span has its
      // [ParagraphMarkerSpan] value saved so [applyStyles] can pass it to the alignment styles.
      val hasSpan =
        SpanTypes.blockSpanTypes.values.any { type ->
          text.getSpans(start, start + 1, type.spanClass).isNotEmpty()
        } ||
          SpanTypes.inlineSpanTypes.values.any { type ->
            text.getSpans(start, start + 1, type.spanClass).isNotEmpty()
          }
      if (hasSpan) {
        val anchorSpan = text.getSpans(start, start + 1, ParagraphMarkerSpan::class.java)
        pendingAlignment = anchorSpan.firstOrNull()?.value
      }
    }
  }

  /** Save information regarding positions of text in this instance */
  override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    // Set changed text state
    startOffset = start
    // Exclusive end of the inserted text, e.g. typing 3 characters at 10 gives 10 to 13.
    endOffset = start + count

    view.layoutManager.layout()

    // More than one character more was removed than inserted
    view.removingMany = before > count + 1
  }
}
