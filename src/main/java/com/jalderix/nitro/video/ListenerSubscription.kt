/*
 * Wraps a single remove callback so that a listener registration can be undone. The secondary
 * constructor adapts a plain Kotlin lambda through Func_void_java, and fromCpp builds the same
 * object from an existing Func_void.
 */
package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS object/struct `ListenerSubscription`.
 */
@DoNotStrip
@Keep
data class ListenerSubscription constructor(
  @DoNotStrip
  @Keep
   val remove: Func_void
) {
  @DoNotStrip
  @Keep
  @Suppress(
    "private", "unused"
  )
  constructor(remove: () -> Unit) : this(Func_void_java(remove))

  @Suppress("unused")
  companion object {
    @JvmStatic @DoNotStrip @Keep
    private fun fromCpp(remove: Func_void): ListenerSubscription {
      return ListenerSubscription(remove)
    }
  }
}
