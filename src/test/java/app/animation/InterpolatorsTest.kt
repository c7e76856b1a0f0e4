/*
 * Pins down Interpolators' linear helpers with exact values and its three ease curves with
 * tolerances at the start, middle and end of the range.
 */
package app.animation

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterpolatorsTest {
  @Test
  fun lerpsFollowTheirComments() {
    // The fraction is not clamped: 0 + (10 - 0) * 1.5 gives 15.
    assertEquals(15f, Interpolators.lerp(0f, 10f, 1.5f), 0f)
    // 10 * 0.25 = 2.5 rounds up to 3.
    assertEquals(3, Interpolators.lerpInt(0, 10, 0.25f))
    // Only the offset is rounded, half up: -2.5 rounds to -2.
    assertEquals(8, Interpolators.lerpInt(10, 0, 0.25f))
    // Input 15 lies halfway through 10..20, so the output is halfway through 0..100.
    assertEquals(50f, Interpolators.clampedLerp(0f, 100f, 10f, 20f, 15f), 0f)
    // Inputs below 10 or above 20 clamp to the ends, 0 and 100.
    assertEquals(0f, Interpolators.clampedLerp(0f, 100f, 10f, 20f, 5f), 0f)
    assertEquals(100f, Interpolators.clampedLerp(0f, 100f, 10f, 20f, 25f), 0f)
    // An empty input range (10 to 10) yields the start value.
    assertEquals(0f, Interpolators.clampedLerp(0f, 100f, 10f, 10f, 10f), 0f)
  }

  @Test
  fun easeCurvesRunFromZeroToOne() {
    for (curve in listOf(Interpolators.EASE_IN, Interpolators.EASE_OUT, Interpolators.EASE_IN_OUT)) {
      assertEquals(0f, curve.getInterpolation(0f), 1e-3f)
      assertEquals(1f, curve.getInterpolation(1f), 1e-3f)
    }
    // At the midpoint EASE_IN and EASE_OUT mirror each other (0.315 + 0.685 = 1), and EASE_IN_OUT
    // sits at 0.5.
    assertEquals(0.315f, Interpolators.EASE_IN.getInterpolation(0.5f), 0.01f)
    assertEquals(0.685f, Interpolators.EASE_OUT.getInterpolation(0.5f), 0.01f)
    assertEquals(0.5f, Interpolators.EASE_IN_OUT.getInterpolation(0.5f), 0.01f)
  }
}
