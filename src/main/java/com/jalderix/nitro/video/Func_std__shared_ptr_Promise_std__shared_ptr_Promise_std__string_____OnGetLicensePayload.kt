package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.Promise

/**
 * Represents the JavaScript callback `(payload: struct) => std::shared_ptr<Promise<std::shared_ptr<Promise<std::string>>>>`.
 * Native code passes its own implementation; it stays usable wherever the Kotlin function type is expected.
 */
@DoNotStrip
@Keep
@Suppress("ClassName")
fun interface Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__string_____OnGetLicensePayload: (OnGetLicensePayload) -> Promise<Promise<String>> {
  /**
   * Call the given JS callback.
   */
  @DoNotStrip
  @Keep
  override fun invoke(payload: OnGetLicensePayload): Promise<Promise<String>>
}

/**
 * Implementation of Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__string_____OnGetLicensePayload
 * that wraps a Kotlin lambda.
 */
@DoNotStrip
@Keep
@Suppress("ClassName")
class Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__string_____OnGetLicensePayload_java(private val function: (OnGetLicensePayload) -> Promise<Promise<String>>): Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__string_____OnGetLicensePayload {
  @DoNotStrip
  @Keep
  override fun invoke(payload: OnGetLicensePayload): Promise<Promise<String>> {
    return this.function(payload)
  }
}
