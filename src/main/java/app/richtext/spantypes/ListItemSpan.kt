package app.richtext.spantypes

/** A span marking a list item. */
interface ListItemSpan
