/*
 * Holds three optional request settings as nullable fields, and gives the native side a static
 * factory that is protected from stripping.
 */
package com.jalderix.nitro.nitrofetch

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

data class NitroRequestOptions(
  val responseBytes: Boolean?,
  val customMethod: String?,
  val separateConnections: Boolean?
) {
  /**
   * fromCpp passes its arguments straight through by position, so its parameter order matches the
   * constructor's.
   */
  companion object {
    // Invoked from native code
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      responseBytes: Boolean?,
      customMethod: String?,
      separateConnections: Boolean?
    ): NitroRequestOptions = NitroRequestOptions(responseBytes, customMethod, separateConnections)
  }
}
