/*
 * Checks that NitroViewManager is named "NitroView" and that createViewInstance returns a
 * NitroView built on the given context.
 */
package app.view

import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NitroViewManagerTest {
  @Test
  fun namedNitroViewAndCreatesNitroViews() {
    val manager = NitroViewManager()
    val context = ReactApplicationContext(RuntimeEnvironment.getApplication())
    assertEquals("NitroView", manager.name)
    val view = manager.createViewInstance(context) as NitroView
    assertSame(context, view.context)
  }
}
