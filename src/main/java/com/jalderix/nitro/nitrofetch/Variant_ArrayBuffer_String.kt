/*
 * A sealed class holds either an ArrayBuffer (First) or a String (Second), so a when over it has
 * exactly these two cases.
 */
package com.jalderix.nitro.nitrofetch

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.ArrayBuffer

sealed class Variant_ArrayBuffer_String {
  data class First(@get:DoNotStrip @get:Keep val value: ArrayBuffer): Variant_ArrayBuffer_String()
  data class Second(@get:DoNotStrip @get:Keep val value: String): Variant_ArrayBuffer_String()

  /**
   * The argument's static type picks the overload, so create("abc") yields Second.
   */
  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    fun create(value: ArrayBuffer): Variant_ArrayBuffer_String = First(value)

    @JvmStatic
    @DoNotStrip
    @Keep
    fun create(value: String): Variant_ArrayBuffer_String = Second(value)
  }
}
