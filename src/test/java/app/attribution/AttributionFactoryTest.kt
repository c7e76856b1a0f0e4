/*
 * Checks that AttributionFactory.build copies each argument into the returned data object and
 * which arguments may be null. The Rect supplies width and height, the PointF supplies the
 * relative position, and the remaining arguments pass through unchanged.
 */
package app.attribution

import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttributionFactoryTest {
  private val component = mapOf("c" to 1)
  private val shortcut = mapOf("s" to 2)

  @Test
  fun buildFillsBuilderFromArguments() {
    val context = mapOf("x" to 3)
    val config = mapOf("y" to 4)
    val details = mapOf("z" to 5)
    val clip = Any()
    val uri = Uri.parse("content://a/b")
    // Rect(10, 20, 110, 70) gives width 110 - 10 = 100 and height 70 - 20 = 50, the first two
    // expected values.
    val data = AttributionFactory.build(component, shortcut, context, details, Rect(10, 20, 110, 70), "text/plain", PointF(0.25f, 0.75f), config, clip, true, uri)
    assertEquals(
      listOf(100, 50, 0.25f, 0.75f, "text/plain", clip, true, uri, component, shortcut, context, config, details),
      with(data) { listOf(contentWidth, contentHeight, relativeX, relativeY, mimeType, clipData, isSensitive, resourceUri, componentAttribution, shortcutAttribution, contextAttribution, configAttribution, clipDetails) },
    )
  }

  @Test
  fun nullsKeepDefaultsAndRequiredMapsAreRefused() {
    val data = AttributionFactory.build(component, shortcut, null, null, null, null, null, null, null, false, null)
    // A null Rect and a null PointF leave size and position at zero.
    assertEquals(listOf(0, 0, 0f, 0f), listOf(data.contentWidth, data.contentHeight, data.relativeX, data.relativeY))
    assertNull(data.mimeType)
    // The component and shortcut maps are required: passing null for either throws
    // NullPointerException.
    assertThrows(NullPointerException::class.java) {
      AttributionFactory.build(null, shortcut, null, null, null, null, null, null, null, false, null)
    }
    assertThrows(NullPointerException::class.java) {
      AttributionFactory.build(component, null, null, null, null, null, null, null, null, false, null)
    }
  }
}
