package com.swmansion.enriched.textinput

import alignment.ParagraphAlignmentHandler
import alignment.StyleSpanApplier
import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.EditText
import app.richtext.watchers.EnrichedSpanWatcher
import app.richtext.watchers.EnrichedTextWatcher

/** A style handler told of each text edit, with the offsets that [EnrichedTextWatcher] gives it. */
interface TextEditHandler {
  fun onTextChanged(text: Editable, first: Int, second: Int)
}

/** A list style handler, which can also restyle the list at a position. */
interface ListStyleHandler : TextEditHandler {
  fun restyleAt(text: Spannable, position: Int)
}

/**
 * A rich text input: paragraph alignment, custom styles, and change events sent through the React
 * context it is made with.
 */
class EnrichedTextInputView(context: Context) : EditText(context) {
  var allowFontScaling = true
  /** Whether the HTML goes out now: held while a transaction runs, see [runAsTransaction]. */
  var shouldEmitHtml = false
    get() = field && transactions == 0
  var shouldEmitOnChangeText = false
  var experimentalSynchronousEvents = false
  var removingMany = false
  private var transactions = 0

  val spanState: EnrichedSpanState? = EnrichedSpanState()
  val selection: EnrichedSelection? = EnrichedSelection(this)
  val layoutManager = EnrichedLayoutManager(this)
  val alignmentStyles: ParagraphAlignmentHandler? = ParagraphAlignmentHandler(this)
  val customStyles: StyleSpanApplier? = StyleSpanApplier(this)
  internal val spanWatcher: EnrichedSpanWatcher? = EnrichedSpanWatcher(this)

  // The program has no inline, paragraph, list, parametrized or shortcut styles.
  val inlineStyles: TextEditHandler? = null
  val paragraphStyles: TextEditHandler? = null
  val listStyles: ListStyleHandler? = null
  val parametrizedStyles: TextEditHandler? = null
  val shortcutsHandler: TextEditHandler? = null

  init {
    // Every text the view gets (setText makes a new Editable) carries the span watcher over its
    // whole length, and each edit of it, with all that its watchers do, is one transaction; setting
    // the factory sets the current text again through it.
    setEditableFactory(object : Editable.Factory() {
      override fun newEditable(source: CharSequence): Editable = object : SpannableStringBuilder(source) {
        override fun replace(start: Int, end: Int, tb: CharSequence?, tbstart: Int, tbend: Int) =
          apply { runAsTransaction { super.replace(start, end, tb, tbstart, tbend) } }
      }.apply { setSpan(spanWatcher, 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE) }
    })
    addTextChangedListener(EnrichedTextWatcher(this))
  }

  /** Runs [block] as one batch edit; its HTML goes out once, when the outermost transaction ends. */
  fun runAsTransaction(block: () -> Unit) {
    beginBatchEdit()
    transactions++
    try {
      block()
    } finally {
      transactions--
      endBatchEdit()
      if (transactions == 0) text?.let { spanWatcher?.emitHtmlChange(it, null) }
    }
  }

  override fun onSelectionChanged(selStart: Int, selEnd: Int) {
    super.onSelectionChanged(selStart, selEnd)
    // Null while EditText's constructor runs.
    selection?.refresh()
    selection?.validateStyles()
  }
}
