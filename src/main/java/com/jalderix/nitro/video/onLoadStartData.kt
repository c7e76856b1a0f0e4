/*
 * Pairs a source type with the source spec for a load-start event, created natively via fromCpp
 * and compared by value.
 */
package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class onLoadStartData(
  val sourceType: SourceType,
  val source: HybridVideoPlayerSourceSpec
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is onLoadStartData) return false
    // For the source, deepEquals falls back on the spec's own equals, so equality here is only as
    // deep as that method makes it.
    return Objects.deepEquals(sourceType, other.sourceType) &&
      Objects.deepEquals(source, other.source)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(sourceType, source).contentDeepHashCode()
  }

  companion object {
    // Invoked from C++ through JNI.
    @Keep
    @DoNotStrip
    @JvmStatic
    private fun fromCpp(
      sourceType: SourceType,
      source: HybridVideoPlayerSourceSpec
    ): onLoadStartData {
      return onLoadStartData(sourceType, source)
    }
  }
}
