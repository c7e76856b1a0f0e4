/*
 * Holds optional playback speed limits and offset values in milliseconds for live streams, any of
 * which may be null.
 */
package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS object/struct `LivePlaybackParams`.
 */
data class LivePlaybackParams(
  val minPlaybackSpeed: Double?,
  val maxPlaybackSpeed: Double?,
  val maxOffsetMs: Double?,
  val minOffsetMs: Double?,
  val targetOffsetMs: Double?
) {
  @Keep
  @Suppress(
    "unused"
  )
  @DoNotStrip
  companion object {
    /**
     * Static factory that passes its five arguments straight to the primary constructor; every
     * argument type is nullable, so null values carry through unchanged.
     */
    @JvmStatic @DoNotStrip @Keep
    private fun fromCpp(
      minPlaybackSpeed: Double??,
      maxPlaybackSpeed: Double??,
      maxOffsetMs: Double??,
      minOffsetMs: Double??,
      targetOffsetMs: Double?
    ): LivePlaybackParams {
      return LivePlaybackParams(minPlaybackSpeed, maxPlaybackSpeed, maxOffsetMs, minOffsetMs, targetOffsetMs)
    }
  }
}
