package com.jalderix.nitro.video

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Represents the JS object/struct `OnGetLicensePayload`: what a getLicense callback needs to fetch
 * the license of a DRM content.
 */
@DoNotStrip
@Keep
data class OnGetLicensePayload(
  @DoNotStrip
  @Keep
  val contentId: String,
  @DoNotStrip
  @Keep
  val licenseUrl: String
) {
  @Keep
  @Suppress(
    "unused"
  )
  @DoNotStrip
  companion object {
    @JvmStatic @DoNotStrip @Keep
    private fun fromCpp(
      contentId: String,
      licenseUrl: String
    ): OnGetLicensePayload {
      return OnGetLicensePayload(contentId, licenseUrl)
    }
  }
}
