/*
 * Shows an indeterminate white spinner and hides it again in response to numeric player and
 * component event codes. The visibleRequested flag records whether the last state-setting code
 * asked for the spinner. Codes 8 and 11005 can then bring it back only while that request still
 * stands. Code 10071 hides the spinner at once and also queues hideTask to run later. Most
 * branches cancel any pending hideTask first, so a queued hide cannot undo a newer decision.
 */
package tech.galvatix.player.leanback.internal.feature.loader

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.TimedComponent
import tech.galvatix.player.internal.core.extension.color
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * A component that shows loader.
 */
internal class RedesignedLoaderComponent @SuppressLint("ResourceType")
constructor(context: Context) : ProgressBar(context), VisualComponent, InternalPlayerEventListener,
    PlayerEventListener, TimedComponent {

    private companion object {
        /**
         * Delay in milliseconds before hideTask runs after code 10071.
         */
        const val TIME_OF_STOP_ANIMATION = 800L
    }

    /**
     * Set true by codes 3, 44 and 16, and false by 21, 6, 7 and 17. Codes 10071, 11004 and 11006
     * hide the spinner but leave this flag alone, so a later 8 or 11005 can show it again.
     */
    private var visibleRequested = false

    override val playerEvents: IntArray = intArrayOf(
        16, 6, 3, 21, 44, 7, 8, 17, 4
    )

    override val componentEvents: IntArray = intArrayOf(10071, 11004, 11005, 11006)

    /**
     * Posted through postDelayed on this view. removeCallbacks cancels it only while it is still
     * waiting to run.
     */
    private val hideTask = Runnable {
        visibility = View.GONE
    }

    init {
        isIndeterminate = true
        indeterminateDrawable?.color( Color.WHITE)
    }

    /**
     * A new instance is built on every read and centred in the parent frame.
     */
    override val frameLayoutParams: FrameLayout.LayoutParams get() = FrameLayout.LayoutParams(
        resources.getDimensionPixelSize(R.dimen.uma_progress_bar_height_vod),
        resources.getDimensionPixelSize(R.dimen.uma_progress_bar_width_vod),
        Gravity.CENTER
    )

    // event codes are the ones listed in playerEvents and componentEvents
    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            3, 44 -> {
                visibleRequested = true
                removeCallbacks(hideTask)
                visibility = View.VISIBLE
            }
            21 -> {
                visibleRequested = false
                removeCallbacks(hideTask)
                visibility = View.GONE
            }
            10071 -> {
                removeCallbacks(hideTask)
                visibility = View.GONE
                postDelayed(hideTask, TIME_OF_STOP_ANIMATION)
            }
            6, 7 -> {
                visibleRequested = false
                removeCallbacks(hideTask)
                visibility = View.GONE
            }
            16 -> {
                visibleRequested = true
                removeCallbacks(hideTask)
                visibility = View.VISIBLE
            }
            17 -> {
                visibleRequested = false
                removeCallbacks(hideTask)
                visibility = View.GONE
            }
            11004, 11006 -> {
                removeCallbacks(hideTask)
                visibility = View.GONE
            }
            8, 11005 -> {
                // If the last state-setting code cleared the request, these codes change nothing
                // and leave any pending hideTask in place.
                if (visibleRequested) {
                    removeCallbacks(hideTask)
                    visibility = View.VISIBLE
                }
            }
        }
    }
}
