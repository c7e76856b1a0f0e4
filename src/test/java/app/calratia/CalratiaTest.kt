/*
 * Covers three pieces. CalratiaPackage serves CalratiaModule by exact name, and WindowListener
 * forwards the React context's extra-window events only between register and unregister.
 * CalratiaDiff reports which UnistyleDependency values differ between two
 * CalratiaNativeMiniRuntime snapshots; rt builds a default snapshot so each test can vary one
 * field.
 */
package app.calratia

import android.app.Activity
import android.view.Window
import com.calratia.CalratiaModule
import com.calratia.NativePlatformAndroid
import com.facebook.react.bridge.ReactApplicationContext
import com.jalderix.nitro.calratia.CalratiaNativeMiniRuntime
import com.jalderix.nitro.calratia.Dimensions
import com.jalderix.nitro.calratia.Insets
import com.jalderix.nitro.calratia.UnistyleDependency
import com.jalderix.nitro.calratia.UnistyleDependency.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CalratiaTest {
  private val context = ReactApplicationContext(RuntimeEnvironment.getApplication())

  @Test
  fun packageServesCalratiaModuleAndItsInfo() {
    val pkg = CalratiaPackage()
    val module = pkg.getModule("Calratia", context) as CalratiaModule
    assertSame(context, module.reactContext)
    assertEquals("Calratia", module.name)
    // The name lookup is case-sensitive, so the lowercase name yields null.
    assertNull(pkg.getModule("calratia", context))
    val infos = pkg.reactModuleInfoProvider.reactModuleInfos
    assertEquals(setOf("Calratia"), infos.keys)
    // Compares the info's whole string form, so any change to its names or flags fails here.
    assertEquals("ReactModuleInfo(Calratia, Calratia, true, true, true, true)", infos["Calratia"].toString())
  }

  @Test
  fun windowListenerForwardsEventsOnlyWhileRegistered() {
    val seen = mutableListOf<Pair<String, Window>>()
    val listener = WindowListener(context, { w: Window -> seen += "create" to w }, { w: Window -> seen += "destroy" to w })
    val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
    listener.register()
    context.dispatchExtraWindowCreate(window)
    context.dispatchExtraWindowDestroy(window)
    // The dispatches after unregister reach neither callback, so only the first create and destroy
    // are recorded.
    listener.unregister()
    context.dispatchExtraWindowCreate(window)
    context.dispatchExtraWindowDestroy(window)
    assertEquals(listOf("create" to window, "destroy" to window), seen)
  }

  private fun dims(w: Double = 400.0, h: Double = 800.0) = Dimensions(w, h)

  /**
   * Defaults: a 400 by 800 screen, Medium category, insets 1 to 4, a status bar 24 high, a
   * navigation bar 48 high, scale 1, left-to-right and portrait.
   */
  private fun rt(
    scheme: Int = 0, screen: Dimensions = dims(), category: String = "Medium", insets: Insets = Insets(1.0, 2.0, 3.0, 4.0),
    status: Dimensions = dims(h = 24.0), nav: Dimensions = dims(h = 48.0), scale: Double = 1.0, rtl: Boolean = false, portrait: Boolean = true,
  ) = CalratiaNativeMiniRuntime(scheme, screen, category, insets, status, nav, scale, rtl, portrait)

  private fun diff(lhs: CalratiaNativeMiniRuntime, rhs: CalratiaNativeMiniRuntime) =
    CalratiaDiff.getChangedDependencies(NativePlatformAndroid(), lhs, rhs).toList()

  @Test
  fun diffListsEveryChangedAspectInOrder() {
    // Every argument differs from the rt defaults, so diff must return every UnistyleDependency
    // entry in declaration order.
    val changed = rt(1, dims(800.0, 400.0), "Large", Insets(0.0, 2.0, 3.0, 4.0), dims(400.0, 0.0), dims(0.0, 48.0), 1.5, true, false)
    assertEquals(UnistyleDependency.entries, diff(rt(), changed))
    assertEquals(emptyList<UnistyleDependency>(), diff(rt(), rt()))
  }

  @Test
  fun diffRules() {
    // A width change also reports BREAKPOINTS, whereas a height change reports only DIMENSIONS.
    assertEquals(listOf(DIMENSIONS, BREAKPOINTS), diff(rt(), rt(screen = dims(w = 401.0))))
    assertEquals(listOf(DIMENSIONS), diff(rt(), rt(screen = dims(h = 801.0))))
    // Equal strings that are distinct objects are the same category.
    assertEquals(emptyList<UnistyleDependency>(), diff(rt(category = StringBuilder("Medium").toString()), rt()))
    // Font scale is compared exactly, so a difference of 1e-12 counts as a change.
    assertEquals(listOf(FONTSCALE), diff(rt(), rt(scale = 1.0 + 1e-12)))
  }
}
