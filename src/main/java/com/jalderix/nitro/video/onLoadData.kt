/*
 * Bundles the current time, duration, size and orientation reported on load into one immutable
 * value, created natively via fromCpp and compared field by field.
 */
package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class onLoadData(
  val currentTime: Double,
  val duration: Double,
  val height: Double,
  val width: Double,
  val orientation: VideoOrientation
) {
  /**
   * Boxed comparison per field means two loads with NaN durations count as equal, but times of 0.0
   * and -0.0 do not.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is onLoadData) return false
    return Objects.deepEquals(currentTime, other.currentTime) &&
      Objects.deepEquals(duration, other.duration) &&
      Objects.deepEquals(height, other.height) &&
      Objects.deepEquals(width, other.width) &&
      Objects.deepEquals(orientation, other.orientation)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(currentTime, duration, height, width, orientation).contentDeepHashCode()
  }

  companion object {
    // Invoked from C++ through JNI.
    @Keep
    @DoNotStrip
    @JvmStatic
    private fun fromCpp(
      currentTime: Double,
      duration: Double,
      height: Double,
      width: Double,
      orientation: VideoOrientation
    ): onLoadData {
      // Arguments pass straight through in declaration order, so height comes before width here,
      // unlike in VideoInformation.
      return onLoadData(currentTime, duration, height, width, orientation)
    }
  }
}
