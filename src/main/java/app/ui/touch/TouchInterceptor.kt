/*
 * Contract deciding whether a view group intercepts a given motion event.
 */
package app.ui.touch

import android.view.MotionEvent
import android.view.ViewGroup

interface TouchInterceptor {
  fun shouldIntercept(view: ViewGroup, event: MotionEvent): Boolean
}
