/*
 * Tests the generated video bridge types on the JVM without a native library, calling private
 * fromCpp constructors and `_cxx` listener bridges by reflection just as native code would. Struct
 * tests check field order and boxed equality. Variant tests check which case each value picks.
 * Listener tests drive HybridVideoViewViewManager and check the order and removal of its
 * callbacks.
 */
package com.jalderix.nitro.video

import com.jalderix.nitro.core.NullType
import com.jalderix.nitro.core.Promise
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class VideoTypesTest {
  /**
   * Only serves as a value to compare by identity and equality. createCxxPart throws, so no test
   * may need its native half.
   */
  private val source = object : HybridVideoPlayerSourceSpec() {
    override fun createCxxPart(): CxxPart = throw UnsupportedOperationException()
  }

  // Native code makes structs through their private static fromCpp.
  @Suppress("UNCHECKED_CAST")
  private fun <T> fromCpp(type: Class<T>, vararg args: Any?): T =
    type.declaredMethods.single { it.name == "fromCpp" }.apply { isAccessible = true }.invoke(null, *args) as T

  /**
   * Only the bitrate varies, so two results differ only where bitrate compares unequal.
   */
  private fun info(bitrate: Double) = fromCpp(VideoInformation::class.java, bitrate, 1920.0, 1080.0, 5000L, 10L, true, false, VideoOrientation.LANDSCAPE)

  @Test
  fun structsFromNativeCarryValuesAndCompareBoxed() {
    val a = info(Double.NaN)
    assertEquals(1080.0, a.height, 0.0)
    assertEquals(VideoOrientation.LANDSCAPE, a.orientation)
    // Equality compares boxed doubles, so NaN equals NaN here and hash codes agree, unlike
    // primitive ==.
    assertEquals(info(Double.NaN), a)
    assertEquals(info(Double.NaN).hashCode(), a.hashCode())
    // For the same reason, 0.0 and -0.0 count as different.
    assertNotEquals(info(0.0), info(-0.0))
    // With arguments 1.0, 2.0, 3.0, 4.0, height reads 3.0 and width reads 4.0, which pins the
    // third and fourth parameters.
    val load = fromCpp(onLoadData::class.java, 1.0, 2.0, 3.0, 4.0, VideoOrientation.PORTRAIT)
    assertEquals(3.0, load.height, 0.0)
    assertEquals(4.0, load.width, 0.0)
    val start = fromCpp(onLoadStartData::class.java, SourceType.NETWORK, source)
    assertEquals(onLoadStartData(SourceType.NETWORK, source), start)
    assertNotEquals(onLoadStartData(SourceType.LOCAL, source), start)
  }

  @Test
  fun variantsPickTheirCaseAndAnswerNullForNullType() {
    val track = TextTrack("1", "English", "en")
    assertEquals(track, Variant_NullType_TextTrack.create(track).track)
    // A TextTrack lands in case Second and NullType in the other case, so track is null.
    assertTrue(Variant_NullType_TextTrack.create(track) is Variant_NullType_TextTrack.Second)
    assertNull(Variant_NullType_TextTrack.create(NullType).track)
    assertSame(source, Variant_HybridVideoPlayerSourceSpec_NullType.create(source).spec)
    // For this variant the order flips: NullType is the Second case.
    assertTrue(Variant_HybridVideoPlayerSourceSpec_NullType.create(NullType) is Variant_HybridVideoPlayerSourceSpec_NullType.Second)
    assertNull(Variant_HybridVideoPlayerSourceSpec_NullType.create(NullType).spec)
  }

  @Test
  fun lambdasAreWrappedForSubscriptionAndDrm() {
    var removed = 0
    val subscription = ListenerSubscription { removed++ }
    subscription.remove()
    assertEquals(1, removed)
    val license = Promise<Promise<String>>()
    var asked: OnGetLicensePayload? = null
    val payload = OnGetLicensePayload("content", "https://license")
    // The lambda records its payload and returns license unchanged, so the asserts prove
    // getLicense calls it with the same object.
    val drm = NativeDrmParams("widevine", null, null, null, null, true) { p: OnGetLicensePayload -> asked = p; license }
    assertSame(license, drm.getLicense!!(payload))
    assertSame(payload, asked)
    // A null function must leave getLicense null rather than wrapped.
    val noLicense: ((OnGetLicensePayload) -> Promise<Promise<String>>)? = null
    assertNull(NativeDrmParams(null, null, null, null, null, null, noLicense).getLicense)
  }

  @Test
  fun viewManagerTellsWillListenersBeforeChanges() {
    val view = HybridVideoViewViewManager()
    val heard = mutableListOf<String>()
    view.addWillEnterFullscreenListener { heard += "willEnterFs" }
    view.addWillExitFullscreenListener { heard += "willExitFs" }
    view.addOnFullscreenChangeListener { heard += "fs=$it" }
    view.addWillEnterPictureInPictureListener { heard += "willEnterPip" }
    view.addWillExitPictureInPictureListener { heard += "willExitPip" }
    view.addOnPictureInPictureChangeListener { heard += "pip=$it" }
    view.enterFullscreen()
    view.exitFullscreen()
    view.enterPictureInPicture()
    view.exitPictureInPicture()
    // Each will-listener fires before its change listener, and each enter/exit call yields exactly
    // two events.
    assertEquals(listOf("willEnterFs", "fs=true", "willExitFs", "fs=false", "willEnterPip", "pip=true", "willExitPip", "pip=false"), heard)
    assertEquals("[HybridObject VideoViewViewManager]", view.toString())
    // canEnterPictureInPicture is false until pictureInPicture is set.
    assertTrue(!view.canEnterPictureInPicture())
    view.pictureInPicture = true
    assertTrue(view.canEnterPictureInPicture())
  }

  /**
   * Looks up the spec's private `<name>_cxx` method and invokes it with a Func wrapper, returning
   * the subscription it makes.
   */
  private fun bridge(view: HybridVideoViewViewManager, name: String, listener: Any): ListenerSubscription =
    HybridVideoViewViewManagerSpec::class.java.declaredMethods.single { it.name == "${name}_cxx" }
      .apply { isAccessible = true }.invoke(view, listener) as ListenerSubscription

  @Test
  fun removeAndClearStopListenersAddedThroughNativeBridges() {
    val view = HybridVideoViewViewManager()
    val heard = mutableListOf<String>()
    val pip = bridge(view, "addOnPictureInPictureChangeListener", Func_void_bool { heard += "pip=$it" })
    bridge(view, "addWillEnterPictureInPictureListener", Func_void { heard += "willEnterPip" })
    val fs = bridge(view, "addOnFullscreenChangeListener", Func_void_bool { heard += "fs=$it" })
    bridge(view, "addWillEnterFullscreenListener", Func_void { heard += "willEnterFs" })
    lateinit var once: ListenerSubscription
    // lateinit lets the listener remove its own subscription while it runs, so it fires only on
    // the first exit.
    once = view.addWillExitFullscreenListener { heard += "once"; once.remove() }
    view.enterPictureInPicture()
    view.enterFullscreen()
    view.exitFullscreen()
    // A repeated exit still fires the change listener again ("fs=false" twice); nothing filters
    // unchanged state.
    view.exitFullscreen()
    assertEquals(listOf("willEnterPip", "pip=true", "willEnterFs", "fs=true", "once", "fs=false", "fs=false"), heard)
    heard.clear()
    // Removing bridge-made subscriptions stops only those; the will-listeners keep firing.
    pip.remove()
    fs.remove()
    view.enterPictureInPicture()
    view.enterFullscreen()
    assertEquals(listOf("willEnterPip", "willEnterFs"), heard)
    heard.clear()
    // Clears listeners from both paths, so nothing is heard afterwards.
    view.clearAllListeners()
    view.enterPictureInPicture()
    view.enterFullscreen()
    assertTrue(heard.isEmpty())
  }
}
