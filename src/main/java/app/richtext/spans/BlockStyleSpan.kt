package app.richtext.spans

/** A span styling whole paragraphs. */
interface BlockStyleSpan
