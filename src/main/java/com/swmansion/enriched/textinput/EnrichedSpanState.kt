package com.swmansion.enriched.textinput

import styling.TextStyle

/** The style that text typed next takes. */
class EnrichedSpanState {
  var style = TextStyle()

  fun updateStyle(foregroundColor: Int?, backgroundColor: Int?, fontSize: Float?, fontFamily: String?) {
    style = TextStyle(foregroundColor, backgroundColor, fontSize, fontFamily)
  }
}
