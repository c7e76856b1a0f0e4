package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS union `SourceType`, backed by a C++ enum.
 */
@DoNotStrip
@Keep
enum class SourceType(@get:Keep @get:DoNotStrip val value: Int) {
  LOCAL(0),
  NETWORK(1);

  companion object
}
