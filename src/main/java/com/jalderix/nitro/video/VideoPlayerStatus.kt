/*
 * Lists player statuses, each bound to a fixed integer equal to its declaration position.
 */
package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
enum class VideoPlayerStatus(@get:Keep @get:DoNotStrip val value: Int) {
  IDLE(0),
  LOADING(1),
  READYTOPLAY(2),
  ERROR(3);

  companion object
}
