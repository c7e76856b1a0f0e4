/*
 * Describes one external subtitle track by its URI, label, SubtitleType and language, with every
 * field required and non-null.
 */
package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS object/struct `NativeExternalSubtitle`.
 */
data class NativeExternalSubtitle(
  @DoNotStrip
  @Keep
  val uri: String,
  @DoNotStrip
  @Keep
  val label: String,
  @DoNotStrip
  @Keep
  val type: SubtitleType,
  @DoNotStrip
  @Keep
  val language: String
) {
  @Keep
  @Suppress(
    "unused"
  )
  @DoNotStrip
  companion object {
    /**
     * Static factory that forwards its four arguments unchanged to the primary constructor.
     */
    @JvmStatic @DoNotStrip @Keep
    private fun fromCpp(
      uri: String,
      label: String,
      type: SubtitleType,
      language: String
    ): NativeExternalSubtitle {
      return NativeExternalSubtitle(uri, label, type, language)
    }
  }
}
