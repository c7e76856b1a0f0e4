package app.richtext.markers

/** A span whose changes change the HTML of the text, so adding or removing it emits the HTML. */
interface HtmlEmitSpan
