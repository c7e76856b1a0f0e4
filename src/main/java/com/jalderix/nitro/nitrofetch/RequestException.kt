/*
 * Holds an error message in a plain data class, not a Throwable, and builds it through the static
 * fromCpp factory.
 */
package com.jalderix.nitro.nitrofetch

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

data class RequestException(
  val message: String
) {
  companion object {
    // Invoked from native code
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(message: String): RequestException = RequestException(message)
  }
}
