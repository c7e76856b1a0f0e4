/*
 * Immutable width and height pair, both held as doubles.
 */
package com.jalderix.nitro.calratia

class Dimensions(val width: Double, val height: Double)
