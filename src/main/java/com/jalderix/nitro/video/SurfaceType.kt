package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS union `SurfaceType`, backed by a C++ enum.
 */
@DoNotStrip
@Keep
enum class SurfaceType(@get:Keep @get:DoNotStrip val value: Int) {
  SURFACE(0),
  TEXTURE(1);

  companion object
}
