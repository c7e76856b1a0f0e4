/*
 * Tests ParentInterceptGuard. claimTouch records a view id, asks the given parent to disallow
 * interception and releases any previously claimed parent. shouldIntercept returns true for a move
 * event from the claimed id but not for an up event or another id, and reset ends the claim.
 */
package app.ui.touch

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ParentInterceptGuardTest {
  private val guard = ParentInterceptGuard()

  /**
   * Records every requestDisallowInterceptTouchEvent argument instead of passing it on.
   */
  private class Parent(context: Context = RuntimeEnvironment.getApplication()) : FrameLayout(context) {
    val requests = mutableListOf<Boolean>()
    override fun requestDisallowInterceptTouchEvent(disallow: Boolean) {
      requests += disallow
    }
  }

  /**
   * Builds a fresh parent with the given id and a single motion event of the given action.
   */
  private fun intercepts(id: Int, action: Int = MotionEvent.ACTION_MOVE) =
    guard.shouldIntercept(Parent().apply { this.id = id }, MotionEvent.obtain(0, 0, action, 0f, 0f, 0))

  @Test
  fun claimBlocksParentAndInterceptsForClaimedViewUntilReset() {
    val parent = Parent()
    guard.claimTouch(7, parent)
    assertEquals(listOf(true), parent.requests)
    assertTrue(intercepts(7))
    assertFalse(intercepts(7, MotionEvent.ACTION_UP))
    assertFalse(intercepts(8))
    guard.reset()
    // reset sends false to the claimed parent.
    assertEquals(listOf(true, false), parent.requests)
    assertFalse(intercepts(7))
  }

  @Test
  fun newClaimReleasesPreviousParentEvenWithoutANewOne() {
    val first = Parent()
    val second = Parent()
    guard.claimTouch(1, first)
    guard.claimTouch(2, second)
    // Claiming for id 2 released the first parent and blocked only the second.
    assertEquals(listOf(true, false), first.requests)
    assertEquals(listOf(true), second.requests)
    // A null parent still releases the previous one and moves the claim to id 3.
    guard.claimTouch(3, null)
    assertEquals(listOf(true, false), second.requests)
    assertTrue(intercepts(3))
    assertFalse(intercepts(2))
  }
}
