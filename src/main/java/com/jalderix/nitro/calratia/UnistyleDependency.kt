/*
 * Ten named constants, one for each environment value such as color scheme, insets or layout
 * direction.
 */
package com.jalderix.nitro.calratia

enum class UnistyleDependency {
  COLORSCHEME,
  DIMENSIONS,
  BREAKPOINTS,
  ORIENTATION,
  CONTENTSIZECATEGORY,
  INSETS,
  FONTSCALE,
  STATUSBAR,
  NAVIGATIONBAR,
  RTL,
}
