package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS union `SubtitleType`, backed by a C++ enum.
 */
@DoNotStrip
@Keep
enum class SubtitleType(@get:Keep @get:DoNotStrip val value: Int) {
  AUTO(0),
  VTT(1),
  SRT(2),
  SSA(3),
  ASS(4);

  companion object
}
