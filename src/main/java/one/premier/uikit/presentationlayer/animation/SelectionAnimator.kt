/*
 * Scales a view between its normal size and a larger selected size, with a TimeAnimator that calls
 * this object back on every frame. animateSelection picks a target progress, 0 for unselected and
 * 1 for selected, and can raise the view's z. It then either jumps straight to the target or
 * stores a start value and delta for onTimeUpdate to ease through. Because progress stays in a
 * field, an interrupted animation carries on from the current scale rather than from either end.
 */
package one.premier.uikit.presentationlayer.animation

import android.animation.TimeAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class SelectionAnimator(
    private val view: View,
    scale: Float,
    private val duration: Int
) : TimeAnimator.TimeListener {

    private val timeAnimator = TimeAnimator().apply {
        setTimeListener(this@SelectionAnimator)
    }
    private val interpolator = AccelerateDecelerateInterpolator()
    private var startValue: Float? = null
    private var delta: Float? = null
    private var progress = 0F
    /**
     * Progress maps to scale as 1 + scaleRange × progress, so with scale 1.1 a progress of 1 gives
     * 1.1× and 0 gives 1×.
     */
    private val scaleRange = scale - 1.0F

    fun animateSelection(
        select: Boolean,
        immediate: Boolean,
        bringToFront: Boolean = true
    ) {
        // A running animation is stopped first, so the old run and the new one never share
        // startValue and delta.
        timeAnimator.end()
        val target = if (select) 1F else 0F

        if (bringToFront) {
            view.z = if (select) { 1.0F } else { 0.0F }
        }

        if (immediate) {
            progress = target
            view.scaleX = 1F + scaleRange * progress
            view.scaleY = 1F + scaleRange * progress
        } else if (progress != target) {
            startValue = progress
            delta = target - progress
            timeAnimator.start()
        }
    }

    override fun onTimeUpdate(animation: TimeAnimator?, totalTime: Long, deltaTime: Long) {
        // The last tick is clamped to 1 so that progress lands exactly on the target. The full
        // duration is used even when the remaining distance is short.
        val linearProgress = if (totalTime >= duration) {
            timeAnimator.end()
            1f
        } else {
            (totalTime.toDouble() / duration).toFloat()
        }

        val interpolation = interpolator.getInterpolation(linearProgress)
        val realDelta = delta
        val realStart = startValue
        if (realDelta != null && realStart != null) {
            // Example: an interrupted run leaves progress at 0.4 and the target is 1, so delta is
            // 0.6. At half the duration the curve returns 0.5, which gives progress 0.7.
            progress = realStart + interpolation * realDelta
            view.scaleX = 1f + scaleRange * progress
            view.scaleY = 1f + scaleRange * progress
        }
    }
}
