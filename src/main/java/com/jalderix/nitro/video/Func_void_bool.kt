package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JavaScript callback `(param: boolean) => void`.
 * Native code passes its own implementation; it stays usable wherever a `(Boolean) -> Unit` is expected.
 */
@DoNotStrip
@Keep
@Suppress("ClassName", "RedundantUnitReturnType")
fun interface Func_void_bool: (Boolean) -> Unit {
  /**
   * Call the given JS callback.
   */
  @DoNotStrip
  @Keep
  override fun invoke(param: Boolean): Unit
}
