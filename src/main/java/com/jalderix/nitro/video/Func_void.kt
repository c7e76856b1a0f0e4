package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JavaScript callback `() => void`.
 * Native code passes its own implementation; it stays usable wherever a `() -> Unit` is expected.
 */
@DoNotStrip
@Keep
@Suppress("ClassName", "RedundantUnitReturnType")
fun interface Func_void: () -> Unit {
  /**
   * Call the given JS callback.
   */
  @DoNotStrip
  @Keep
  override fun invoke(): Unit
}

/**
 * Implementation of Func_void that wraps a Kotlin lambda.
 */
@DoNotStrip
@Keep
@Suppress("ClassName", "RedundantUnitReturnType")
class Func_void_java(private val function: () -> Unit): Func_void {
  @DoNotStrip
  @Keep
  override fun invoke(): Unit {
    return this.function()
  }
}
