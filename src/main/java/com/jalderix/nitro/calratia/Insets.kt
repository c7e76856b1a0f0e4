/*
 * Immutable edge insets as four doubles: top, bottom, left, right.
 */
package com.jalderix.nitro.calratia

class Insets(val top: Double, val bottom: Double, val left: Double, val right: Double)
