package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS union `IgnoreSilentSwitchMode`, backed by a C++ enum.
 */
@Keep
@Suppress(
  "KotlinJniMissingFunction", "unused",
  "RedundantSuppression", "RedundantUnitReturnType", "SimpleRedundantLet"
)
/**
 * Each entry's value is the integer that crosses the native boundary, so an entry's number must
 * not change.
 */
enum class IgnoreSilentSwitchMode(@DoNotStrip @Keep val value: Int) {
  AUTO(0),
  IGNORE(1),
  OBEY(2);

  companion object {}
}
