package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS union `MixAudioMode`, backed by a C++ enum.
 */
@Keep
@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "SimpleRedundantLet"
)
/**
 * Here AUTO is 3, while in IgnoreSilentSwitchMode it is 0, so values are never interchangeable
 * between the two enums.
 */
enum class MixAudioMode(@DoNotStrip @Keep val value: Int) {
  MIXWITHOTHERS(0),
  DONOTMIX(1),
  DUCKOTHERS(2),
  AUTO(3);

  companion object {}
}
