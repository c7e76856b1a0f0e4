/*
 * Immutable track record with an id, a label and an optional language. Native code builds
 * instances through the private fromCpp factory, and the keep annotations stop that factory from
 * being stripped or renamed.
 */
package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS object/struct `TextTrack`. The language may be unknown.
 */
@DoNotStrip
@Keep
data class TextTrack(
  @DoNotStrip
  @Keep
  val id: String,
  @DoNotStrip
  @Keep
  val label: String,
  @DoNotStrip
  @Keep
  val language: String?
) {
  @Keep
  @Suppress(
    "unused"
  )
  @DoNotStrip
  companion object {
    @JvmStatic @DoNotStrip @Keep
    private fun fromCpp(
      id: String,
      label: String,
      language: String?
    ): TextTrack {
      return TextTrack(id, label, language)
    }
  }
}
