package com.jalderix.nitro.nitrofetch

/**
 * One response header as a name/value pair; NitroResponse carries them in order.
 */
data class NitroHeader(
  val key: String,
  val value: String
)
