/*
 * Checks that MMKVPackage serves no module for "MMKV" and that its info provider returns an empty
 * map, a new one on each read.
 */
package com.jalderix.nitro.mmkv

import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MMKVPackageTest {
  @Test
  fun servesNoModuleAndAFreshEmptyInfoMapEachCall() {
    val pkg = MMKVPackage()
    val context = ReactApplicationContext(RuntimeEnvironment.getApplication())
    assertNull(pkg.getModule("MMKV", context))
    val provider = pkg.reactModuleInfoProvider
    val first = provider.reactModuleInfos
    assertEquals(emptyMap<String, Any>(), first)
    // A second read returns a different map instance.
    assertNotSame(first, provider.reactModuleInfos)
  }
}
