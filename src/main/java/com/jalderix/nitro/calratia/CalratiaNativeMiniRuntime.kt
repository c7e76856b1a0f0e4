/*
 * Immutable snapshot of a color scheme code, screen and bar dimensions, insets, content size
 * category, font scale, layout direction and orientation.
 */
package com.jalderix.nitro.calratia

class CalratiaNativeMiniRuntime(
  val colorScheme: Int,
  val screen: Dimensions,
  val contentSizeCategory: String,
  val insets: Insets,
  val statusBar: Dimensions,
  val navigationBar: Dimensions,
  val fontScale: Double,
  val rtl: Boolean,
  val isPortrait: Boolean,
)
