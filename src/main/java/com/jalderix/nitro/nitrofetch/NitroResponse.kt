/*
 * Holds the fields of a finished response in an immutable data class, with nullable text and
 * byte-buffer body fields, and has a static fromCpp factory.
 */
package com.jalderix.nitro.nitrofetch

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.ArrayBuffer

/**
 * The status is a Double, not an Int, and headers is an array, so the generated equals compares
 * headers by reference, not by contents.
 */
data class NitroResponse(
  val url: String,
  val status: Double,
  val statusText: String,
  val ok: Boolean,
  val redirected: Boolean,
  val headers: Array<NitroHeader>,
  val bodyString: String?,
  val bodyBytes: ArrayBuffer?
) {
  companion object {
    // Invoked from native code
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      url: String,
      status: Double,
      statusText: String,
      ok: Boolean,
      redirected: Boolean,
      headers: Array<NitroHeader>,
      bodyString: String?,
      bodyBytes: ArrayBuffer?
    ): NitroResponse = NitroResponse(url, status, statusText, ok, redirected, headers, bodyString, bodyBytes)
  }
}
