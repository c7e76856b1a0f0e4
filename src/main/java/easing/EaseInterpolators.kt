/*
 * Three cubic-bezier interpolators using the standard ease-in (0.42, 0, 1, 1), ease-out (0, 0,
 * 0.58, 1) and ease-in-out control points.
 */
package easing

import android.view.animation.PathInterpolator

class EaseInInterpolator : PathInterpolator(0.42f, 0f, 1f, 1f)

class EaseOutInterpolator : PathInterpolator(0f, 0f, 0.58f, 1f)

class EaseInOutInterpolator : PathInterpolator(0.42f, 0f, 0.58f, 1f)
