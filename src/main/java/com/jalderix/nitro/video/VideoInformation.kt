/*
 * Carries a video's bitrate, size, duration, file size, HDR and live flags and orientation as one
 * immutable value, built natively through fromCpp and compared field by field.
 */
package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class VideoInformation(
  val bitrate: Double,
  val width: Double,
  val height: Double,
  val duration: Long,
  val fileSize: Long,
  val isHDR: Boolean,
  val isLive: Boolean,
  val orientation: VideoOrientation
) {
  /**
   * Compares each field through boxed equality after an identity check, so for doubles NaN equals
   * NaN while 0.0 and -0.0 differ.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoInformation) return false
    return Objects.deepEquals(bitrate, other.bitrate) &&
      Objects.deepEquals(width, other.width) &&
      Objects.deepEquals(height, other.height) &&
      Objects.deepEquals(duration, other.duration) &&
      Objects.deepEquals(fileSize, other.fileSize) &&
      Objects.deepEquals(isHDR, other.isHDR) &&
      Objects.deepEquals(isLive, other.isLive) &&
      Objects.deepEquals(orientation, other.orientation)
  }

  override fun hashCode(): Int {
    // Hashes the same fields in the same order as equals, so equal values give equal hashes; keep
    // both lists in step when adding a field.
    return arrayOf<Any?>(bitrate, width, height, duration, fileSize, isHDR, isLive, orientation).contentDeepHashCode()
  }

  companion object {
    // Invoked from C++ through JNI.
    @Keep
    @DoNotStrip
    @JvmStatic
    private fun fromCpp(
      bitrate: Double,
      width: Double,
      height: Double,
      duration: Long,
      fileSize: Long,
      isHDR: Boolean,
      isLive: Boolean,
      orientation: VideoOrientation
    ): VideoInformation {
      return VideoInformation(bitrate, width, height, duration, fileSize, isHDR, isLive, orientation)
    }
  }
}
