/*
 * Shows a centred play or pause icon that fades out, as an image view that also listens to player
 * events. onEvent handles the codes listed in the two event arrays. Codes 11 and 12 swap the
 * drawable and start a fade. The other codes cancel the fade, hide the view and clear iconEnabled,
 * so the next play or pause event draws nothing. The animator field is shared by onEvent and
 * startAnimation, and each new flash cancels the one still running.
 */
package tech.galvatix.player.leanback.internal.feature.play_pause

import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import androidx.appcompat.content.res.AppCompatResources

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle

internal class PlayPauseComponent(context: Context) : AppCompatImageView(context), VisualComponent, Component,
    PlayerEventListener, InternalPlayerEventListener {

    /**
     * Player event codes handled by onEvent; each one has its own branch in the when below.
     */
    override val playerEvents = intArrayOf(
        11,
        12,
        7,
    )
    /**
     * Component event codes handled by onEvent; all four share the hiding branch with player code
     * 7.
     */
    override val componentEvents = intArrayOf(
        10071,
        10078,
        11004,
        11005
    )

    /**
     * A one-shot gate. It is false only between a hiding event and the next play or pause event,
     * which resets it without showing an icon. For example, 7 then 11 shows nothing, and a later
     * 12 shows the pause icon.
     */
    private var iconEnabled: Boolean = true

    override fun onEvent(event: Int, data: EventBundle?) {
        when(event){
            // Flashes the play icon
            11 -> {
                if(iconEnabled) {
                    // Stops a fade that is still running, so its update listener cannot overwrite
                    // the alpha of the new flash.
                    animator?.cancel()
                    this.visibility = View.GONE
                    val playIcon = AppCompatResources.getDrawable(
                        context, R.drawable.uma_ic_play_vod
                    )
                    setVisibility(View.VISIBLE)
                    // If the drawable is null, the image swap and the fade are both skipped.
                    if (playIcon != null) {
                        setImageDrawable(playIcon)
                        setVisibility(View.VISIBLE)
                        startAnimation()
                    }
                }
                // Re-armed even when the flash was skipped, so each hiding event blocks exactly
                // one play or pause icon.
                iconEnabled = true
            }
            // Flashes the pause icon
            12 -> {
                if(iconEnabled) {
                    animator?.cancel()
                    this.visibility = View.GONE
                    val pauseIcon = AppCompatResources.getDrawable(
                        context, R.drawable.uma_ic_pause_vod
                    )
                    setVisibility(View.VISIBLE)
                    if (pauseIcon != null) {
                        setImageDrawable(pauseIcon)
                        setVisibility(View.VISIBLE)
                        startAnimation()
                    }
                }
                iconEnabled = true
            }

            // Hides the icon and suppresses it for the next play/pause event
            7,
            10071,
            10078,
            11004,
            11005 -> {
                iconEnabled = false
                animator?.cancel()
                visibility = GONE
            }
        }
    }

    /**
     * Builds a new centred, wrap-content params object on every access.
     */
    override val frameLayoutParams: FrameLayout.LayoutParams get() {
        return FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
    }

    private var animator: ValueAnimator? = null

    private fun startAnimation() {
        animator?.cancel()
        // The value runs from 0 to 1.5, and the listener sets alpha to 1.5 minus the value,
        // clamped to 0..1. Alpha is 1 up to a value of 0.5, 0.5 at a value of 1.0, and 0 at the
        // end. Visibility stays VISIBLE afterwards, so only alpha hides the icon.
        animator = ValueAnimator.ofFloat(0f, 1.5f)
        animator?.duration = TIME_OF_ANIMATION
        animator?.addUpdateListener { animation ->
            // Keeps the icon visible, then fades it out towards the end
            alpha = (1.5f - animation.animatedValue as Float).coerceIn(0f, 1f)
        }
        animator?.start()
    }

    internal companion object {
        /**
         * Fade length in milliseconds.
         */
        private const val TIME_OF_ANIMATION = 1200L
    }
}
