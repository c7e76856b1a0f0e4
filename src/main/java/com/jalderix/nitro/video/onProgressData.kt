/*
 * Holds the current time and buffered duration of a progress update, created natively via fromCpp
 * and compared field by field.
 */
package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class onProgressData(
  val currentTime: Double,
  val bufferDuration: Double
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is onProgressData) return false
    // Each double is compared boxed, so an update with NaN in both fields equals another such
    // update, while 0.0 against -0.0 does not.
    return Objects.deepEquals(currentTime, other.currentTime) &&
      Objects.deepEquals(bufferDuration, other.bufferDuration)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(currentTime, bufferDuration).contentDeepHashCode()
  }

  companion object {
    // Invoked from C++ through JNI.
    @Keep
    @DoNotStrip
    @JvmStatic
    private fun fromCpp(
      currentTime: Double,
      bufferDuration: Double
    ): onProgressData {
      return onProgressData(currentTime, bufferDuration)
    }
  }
}
