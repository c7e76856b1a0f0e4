/*
 * Carries the playing and buffering flags of a playback state change as one value, created
 * natively via fromCpp and compared field by field.
 */
package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class onPlaybackStateChangeData(
  val isPlaying: Boolean,
  val isBuffering: Boolean
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is onPlaybackStateChangeData) return false
    return Objects.deepEquals(isPlaying, other.isPlaying) &&
      Objects.deepEquals(isBuffering, other.isBuffering)
  }

  override fun hashCode(): Int {
    // The hash covers both flags in equals order, so for example (true, false) and (false, true)
    // are unequal and need not share a hash.
    return arrayOf<Any?>(isPlaying, isBuffering).contentDeepHashCode()
  }

  companion object {
    // Invoked from C++ through JNI.
    @Keep
    @DoNotStrip
    @JvmStatic
    private fun fromCpp(
      isPlaying: Boolean,
      isBuffering: Boolean
    ): onPlaybackStateChangeData {
      return onPlaybackStateChangeData(isPlaying, isBuffering)
    }
  }
}
