package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS union `ResizeMode`, backed by a C++ enum.
 */
@DoNotStrip
@Keep
enum class ResizeMode(@get:Keep @get:DoNotStrip val value: Int) {
  CONTAIN(0),
  COVER(1),
  STRETCH(2),
  NONE(3);

  companion object
}
