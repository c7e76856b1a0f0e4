/*
 * Wraps either a NullType or a TextTrack as one sealed value built by the create overloads.
 */
package com.jalderix.nitro.video

import com.jalderix.nitro.core.NullType

/**
 * Holds either a NullType or a TextTrack.
 */
sealed class Variant_NullType_TextTrack {
  data class First(val value: NullType): Variant_NullType_TextTrack()
  data class Second(val value: TextTrack): Variant_NullType_TextTrack()

  /**
   * Note the order: here Second holds the track, so Second maps to it and First maps to null.
   */
  val track: TextTrack?
    get() {
      return when (this) {
        is Second -> this.value
        else -> null
      }
    }

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_TextTrack = First(value)

    @JvmStatic
    fun create(value: TextTrack): Variant_NullType_TextTrack = Second(value)
  }
}
