/*
 * Lists the orientations a video can report, each tied to a fixed integer value that the shrinker
 * must keep.
 */
package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
enum class VideoOrientation(@get:Keep @get:DoNotStrip val value: Int) {
  PORTRAIT(0),
  LANDSCAPE(1),
  PORTRAIT_UPSIDE_DOWN(2),
  LANDSCAPE_LEFT(3),
  LANDSCAPE_RIGHT(4),
  SQUARE(5),
  UNKNOWN(6);

  companion object
}
