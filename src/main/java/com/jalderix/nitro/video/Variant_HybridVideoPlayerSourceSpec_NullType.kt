/*
 * Wraps either a source spec or a NullType as one sealed value; the create overloads choose First
 * or Second by the argument's type.
 */
package com.jalderix.nitro.video

import com.jalderix.nitro.core.NullType

/**
 * Holds either a HybridVideoPlayerSourceSpec or a NullType.
 */
sealed class Variant_HybridVideoPlayerSourceSpec_NullType {
  data class First(val value: HybridVideoPlayerSourceSpec): Variant_HybridVideoPlayerSourceSpec_NullType()
  data class Second(val value: NullType): Variant_HybridVideoPlayerSourceSpec_NullType()

  /**
   * Gives First's spec; every Second maps to null, since the when has no other case.
   */
  val spec: HybridVideoPlayerSourceSpec?
    get() {
      return when (this) {
        is First -> this.value
        else -> null
      }
    }

  companion object {
    @JvmStatic
    fun create(value: HybridVideoPlayerSourceSpec): Variant_HybridVideoPlayerSourceSpec_NullType = First(value)

    @JvmStatic
    fun create(value: NullType): Variant_HybridVideoPlayerSourceSpec_NullType = Second(value)
  }
}
