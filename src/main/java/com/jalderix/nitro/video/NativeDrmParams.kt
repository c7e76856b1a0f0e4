/*
 * Carries DRM settings as nullable fields: the type, the license and certificate URLs, the content
 * ID, the license request headers, a multi-session flag and an optional getLicense callback. The
 * callback is stored as a Func_ callback object. The secondary constructor accepts a Kotlin lambda
 * that returns a nested Promise and wraps it, while fromCpp passes an already-wrapped callback
 * straight through.
 */
package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.Promise

/**
 * Represents the JS object/struct `NativeDrmParams`.
 */
@DoNotStrip
@Keep
data class NativeDrmParams constructor(
  @DoNotStrip
  @Keep
   val type: String?,
  @DoNotStrip
  @Keep
   val licenseUrl: String?,
  @DoNotStrip
  @Keep
   val certificateUrl: String?,
  @DoNotStrip
  @Keep
   val contentId: String?,
  @DoNotStrip
  @Keep
   val licenseHeaders: Map<String, String>?,
  @DoNotStrip
  @Keep
   val multiSession: Boolean?,
  @DoNotStrip
  @Keep
   val getLicense: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__string_____OnGetLicensePayload?
) {
  @DoNotStrip
  @Keep
  @Suppress(
    "private", "unused"
  )
  /**
   * Only a non-null lambda is wrapped in the _java adapter; a null getLicense stays null, so the
   * field reports that there is no callback.
   */
  constructor(type: String?, licenseUrl: String?, certificateUrl: String?, contentId: String?, licenseHeaders: Map<String, String>?, multiSession: Boolean?, getLicense: ((payload: OnGetLicensePayload) -> Promise<Promise<String>>)?) : this(type, licenseUrl, certificateUrl, contentId, licenseHeaders, multiSession, if (getLicense != null) Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__string_____OnGetLicensePayload_java(getLicense) else null)

  @Suppress("unused")
  companion object {
    @JvmStatic @DoNotStrip @Keep
    private fun fromCpp(
      type: String??,
      licenseUrl: String??,
      certificateUrl: String??,
      contentId: String??,
      licenseHeaders: Map<String, String>??,
      multiSession: Boolean??,
      getLicense: Func_std__shared_ptr_Promise_std__shared_ptr_Promise_std__string_____OnGetLicensePayload??
    ): NativeDrmParams {
      return NativeDrmParams(type, licenseUrl, certificateUrl, contentId, licenseHeaders, multiSession, getLicense)
    }
  }
}
