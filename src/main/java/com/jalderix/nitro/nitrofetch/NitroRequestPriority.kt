/*
 * Maps two request priority levels to fixed integers, HIGH 0, LOW 1.
 */
package com.jalderix.nitro.nitrofetch

import com.facebook.proguard.annotations.DoNotStrip

enum class NitroRequestPriority(@DoNotStrip val value: Int) {
  HIGH(0),
  LOW(1);

  companion object
}
