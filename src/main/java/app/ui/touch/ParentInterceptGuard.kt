package app.ui.touch

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

/**
 * [TouchInterceptor] implementation keeping a parent from intercepting touch events of a claimed
 * view until [reset] is invoked
 * @see claimTouch
 */
class ParentInterceptGuard : TouchInterceptor {
  /** Id of the view that claimed the touch, [View.NO_ID] when no view claimed it */
  @Volatile private var interceptingViewId: Int = View.NO_ID

  /** [ViewParent] asked to disallow touch interception */
  private var parent: ViewParent? = null

  /**
   * Check if following [event] has to be intercepted
   *
   * @param view the view that received the event
   * @param event intercepted [event][MotionEvent]
   * @return should the event be intercepted
   */
  override fun shouldIntercept(view: ViewGroup, event: MotionEvent): Boolean {
    // Read the volatile field once so the NO_ID check and the id comparison use the same value even
    // if [reset] runs in between.
    val interceptingViewId = interceptingViewId
    // ACTION_UP always returns false, even for the claimed view.
    return interceptingViewId != View.NO_ID &&
      event.action != MotionEvent.ACTION_UP &&
      view.id == interceptingViewId
  }

  /** Release parent if it exists and not intercept anymore */
  fun reset() {
    interceptingViewId = View.NO_ID
    releaseParent()
  }

  /**
   * Request for [ViewGroup.requestDisallowInterceptTouchEvent] to [newParent] and prevent touch
   * interception in parents until [reset] is called
   */
  fun claimTouch(viewId: Int, newParent: ViewParent?) {
    // Save id of the view requesting [ViewGroup.requestDisallowInterceptTouchEvent]
    interceptingViewId = viewId

    // Release the current [parent]
    releaseParent()

    // Nothing else to do without a parent
    if (newParent == null) {
      // The id stays claimed here, so [shouldIntercept] still matches [viewId] even though no
      // parent is blocked.
      return
    }

    // Prevent touch interception in this view and its all parents
    newParent.requestDisallowInterceptTouchEvent(true)
    // Kept so the next [claimTouch] or [reset] can send the matching false request.
    this.parent = newParent
  }

  /**
   * Allow touch interception from [parent] and its sub-views, just call
   * [ViewGroup.requestDisallowInterceptTouchEvent] into [parent] with false as parameter
   */
  private fun releaseParent() {
    val owner = this.parent
    if (owner != null) {
      // Allow touch interception from parents
      owner.requestDisallowInterceptTouchEvent(false)

      // Release [ViewParent]
      this.parent = null
    }
  }
}
