/*
 * Plays a circular reveal on a view when an activity opens, and a shrinking reveal before the
 * activity finishes. The circle's centre comes from two float extras on the launching intent.
 * startRevealActivity waits for the first global layout so the view has a size.
 * startUnRevealActivity shrinks the circle and then finishes the activity with no window
 * transition.
 */
package gpm.tnt_premier.featureBase.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import kotlin.math.max

class RevealAnimation(
    private val view: View,
    private val intent: Intent,
    private val activity: Activity,
) {

    companion object {
        const val EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X"
        const val EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y"
    }

    /**
     * Defaults to 0 when the extra is absent, so startUnRevealActivity then shrinks toward the
     * top-left corner.
     */
    private var revealX: Float = intent.getFloatExtra(EXTRA_CIRCULAR_REVEAL_X, 0f)
    private var revealY: Float = intent.getFloatExtra(EXTRA_CIRCULAR_REVEAL_Y, 0f)

    fun startRevealActivity() {
        // Without both extras, no animation runs and the view is simply shown.
        if (intent.hasExtra(EXTRA_CIRCULAR_REVEAL_X) &&
            intent.hasExtra(EXTRA_CIRCULAR_REVEAL_Y)
        ) {
            // Hidden until the reveal starts, so the view does not appear fully drawn before the
            // animation.
            view.visibility = View.INVISIBLE

            view.viewTreeObserver.also {
                if (it.isAlive) {
                    it.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        // Compute the final radius
                        override fun onGlobalLayout() {
                            // The end radius is 10% past the view's larger side; a 1080×1920 view
                            // gives 1920 × 1.1 = 2112.
                            val circularReveal = ViewAnimationUtils.createCircularReveal(
                                view,
                                revealX.toInt(),
                                revealY.toInt(),
                                0f,
                                (max(view.width, view.height) * 1.1).toFloat()
                            ).apply {
                                duration = 300
                                interpolator = AccelerateInterpolator()
                            }

                            // Make the subject view visible and start the animation
                            view.visibility = View.VISIBLE
                            circularReveal.start()

                            // Stop listening to global layout updates
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
                }
            }
        } else {
            view.visibility = View.VISIBLE
        }
    }

    fun startUnRevealActivity() {
        // Relies on the view already being laid out, because a width and height of 0 give a start
        // radius of 0.
        ViewAnimationUtils.createCircularReveal(
            view,
            revealX.toInt(),
            revealY.toInt(),
            (max(view.width, view.height) * 1.1).toFloat(),
            0f
        ).apply {
            duration = 300
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Kept hidden so the view does not reappear at full size once the animator's
                    // clip ends.
                    view.visibility = View.INVISIBLE
                    // The activity finishes only after the animation ends, and the 0,0 override
                    // stops a window animation from playing on top of the reveal.
                    activity.finish()
                    activity.overridePendingTransition(0,0)
                }
            })
        }.start()
    }
}
