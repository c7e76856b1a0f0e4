package app.richtext.spans

/** A span styling a run of characters. */
interface InlineStyleSpan
