package com.jalderix.nitro.nitrofetch

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * One response header as a name/value pair; NitroResponse carries them in order.
 */
data class NitroHeader(
  val key: String,
  val value: String
) {
  companion object {
    // Invoked from native code
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(key: String, value: String): NitroHeader = NitroHeader(key, value)
  }
}
