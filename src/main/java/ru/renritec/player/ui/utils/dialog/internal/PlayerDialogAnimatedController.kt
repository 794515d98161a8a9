/*
 * Fades a PlayerDialogFragment's window background between transparent and the dialog's background
 * color, using one shared ValueAnimator that each new fade replaces. Enter and exit are guarded by
 * separate flags, and starting either one cancels any fade still running. The exit fade reports
 * its completion through onEnd. onEnd also runs at once if setting up the exit fade throws, so the
 * caller's next step is not left waiting.
 */
package ru.renritec.player.ui.utils.dialog.internal

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import ru.renritec.player.ui.utils.dialog.PlayerDialogFragment

internal class PlayerDialogAnimatedController(
    private val playerDialog: PlayerDialogFragment,
) {

    private companion object {
        const val BACKGROUND_ANIMATION_DURATION_MS = 500L
    }

    /**
     * Each flag is set once and never cleared, so a controller fades in at most once and out at
     * most once; later calls return at once.
     */
    private var enterStarted: Boolean = false
    private var exitStarted: Boolean = false
    private var animator: ValueAnimator? = null

    fun startEnterBackgroundAnimation() {
        if (enterStarted) {
            return
        }
        animator?.cancel()
        enterStarted = true
        // playerDialog.backgroundColor is resolved as a color resource id; requireContext throws
        // if the fragment is detached, and nothing on the enter path catches that.
        val backgroundColor = ContextCompat.getColor(
            playerDialog.requireContext(),
            playerDialog.backgroundColor
        )
        animator = ValueAnimator
            .ofObject(ArgbEvaluator(), Color.TRANSPARENT, backgroundColor)
            .apply {
                duration = BACKGROUND_ANIMATION_DURATION_MS
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    (it.animatedValue as? Int)?.let { animatedValue ->
                        playerDialog.window?.setBackgroundDrawable(ColorDrawable(animatedValue))
                    }
                }
                start()
            }
    }

    fun startExitBackgroundAnimation(onEnd: () -> Unit) {
        if (exitStarted) {
            return
        }
        // Cancels an unfinished enter fade; the exit fade still starts from the full color, not
        // from the color the enter fade had reached.
        animator?.cancel()
        exitStarted = true
        // An exception while resolving the color or building the animator still calls onEnd, so
        // the caller's follow-up is not lost.
        try {
            val backgroundColor = ContextCompat.getColor(
                playerDialog.requireContext(),
                playerDialog.backgroundColor
            )
            animator = ValueAnimator
                .ofObject(ArgbEvaluator(), backgroundColor, Color.TRANSPARENT)
                .apply {
                    duration = BACKGROUND_ANIMATION_DURATION_MS
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // ValueAnimator also calls onAnimationEnd after cancel, so
                            // stopAnimation during the exit fade still leads here; a null activity
                            // gives null rather than false, and onEnd is then skipped.
                            if (playerDialog.activity?.isDestroyed == false) {
                                onEnd()
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                    addUpdateListener {
                        (it.animatedValue as? Int)?.let { animatedValue ->
                            playerDialog.window?.setBackgroundDrawable(ColorDrawable(animatedValue))
                        }
                    }
                    start()
                }
        } catch (e: Exception) {
            onEnd()
        }
    }

    fun stopAnimation() {
        animator?.cancel()
    }
}
