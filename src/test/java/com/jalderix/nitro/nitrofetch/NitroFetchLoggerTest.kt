/*
 * Checks that NitroFetchLogger writes debug, info, warn and error entries only while enabled is
 * set, reading them back for tag T through Robolectric's ShadowLog.
 */
package com.jalderix.nitro.nitrofetch

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class NitroFetchLoggerTest {
  private fun logAll(suffix: String) = NitroFetchLogger.INSTANCE.run {
    debug("T", "d$suffix"); info("T", "i$suffix"); warn("T", "w$suffix", null); error("T", "e$suffix", IllegalStateException())
  }

  @Test
  fun writesEachLevelOnlyWhileEnabled() {
    logAll("-off")
    NitroFetchLogger.enabled = true
    // finally turns logging off again even if logAll throws, so later tests start with it off.
    try {
      logAll("")
    } finally {
      NitroFetchLogger.enabled = false
    }
    logAll("-off")
    val logs = ShadowLog.getLogsForTag("T").map { it.type to it.msg }
    // Only the unsuffixed calls appear, each at its own level.
    assertEquals(listOf(Log.DEBUG to "d", Log.INFO to "i", Log.WARN to "w", Log.ERROR to "e"), logs)
  }
}
