/*
 * Holds shared interpolator instances and small linear-interpolation helpers used by animations.
 * The three easing interpolators are built in the static block, and the decelerate and linear ones
 * in their field initializers. The clamped variant delegates to lerp after turning the current
 * value into a fraction of its bounds.
 */
package app.animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import easing.EaseInInterpolator;
import easing.EaseInOutInterpolator;
import easing.EaseOutInterpolator;

public abstract class Interpolators {
    public static final TimeInterpolator DECELERATE = new DecelerateInterpolator();
    public static final TimeInterpolator EASE_IN;
    public static final TimeInterpolator EASE_IN_OUT;
    public static final TimeInterpolator EASE_OUT;
    public static final TimeInterpolator LINEAR = new LinearInterpolator();

    static {
        EASE_IN = new EaseInInterpolator();
        EASE_OUT = new EaseOutInterpolator();
        EASE_IN_OUT = new EaseInOutInterpolator();
    }

    public static float lerp(float start, float end, float amount) {
        return start + (amount * (end - start));
    }

    public static int lerpInt(int start, int end, float amount) {
        // Only the scaled difference is rounded, so start stays exact; for example, start 10, end
        // 13, amount 0.5 gives 10 + round(1.5) = 12.
        return start + Math.round(amount * (end - start));
    }

    // Maps currentValue from [leftBound, rightBound] onto [startValue, endValue], clamping outside the bounds.
    public static float clampedLerp(float startValue, float endValue, float leftBound, float rightBound, float currentValue) {
        if (currentValue <= leftBound) {
            return startValue;
        }
        if (currentValue >= rightBound) {
            return endValue;
        }
        // Bounds 0 to 200 and output 10 to 20 with current 50 give fraction 0.25 and result 12.5;
        // the earlier returns keep equal bounds from reaching this division.
        return lerp(startValue, endValue, (currentValue - leftBound) / (rightBound - leftBound));
    }
}
