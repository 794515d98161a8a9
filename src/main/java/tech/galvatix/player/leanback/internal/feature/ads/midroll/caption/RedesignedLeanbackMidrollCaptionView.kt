/*
 * Shows a countdown caption during a midroll, counting three seconds of player time from the first
 * showing. showCaption inflates the redesigned layout, records the start time once and calls
 * showCaptionTime. That call updates the text and, while not paused, schedules itself again each
 * second on the view handler. When the count runs out, or player time falls before the start, it
 * shows the fullscreen and quality buttons again, clears the start time and sends 10057 or 10056.
 */
package tech.galvatix.player.leanback.internal.feature.ads.midroll.caption

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.feature.ads.midroll.caption.AbstractPlatformMidrollCaptionView
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.view.PlayerController

internal class RedesignedLeanbackMidrollCaptionView : AbstractPlatformMidrollCaptionView, PlayerHolder {

    override lateinit var playerController: PlayerController

    private val componentEventManager: ComponentEventManager?
    override val caption: Int
        get() = R.layout.uma_midroll_caption_time_redesigned
    private var captionStartTime: Long? = null
    private var captionTextView: TextView? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        componentEventManager: ComponentEventManager?
    ) : super(
        context, attrs, defStyleAttr, componentEventManager
    ) {
        this.componentEventManager = componentEventManager
    }

    override fun showCaption(canShowSkipButton: Boolean) {
        removeAllViews()
        // The start is kept across repeated calls, so showing the caption again does not restart
        // the countdown. Only the end and seek branches clear it.
        if (captionStartTime == null) {
            captionStartTime = playerController.time
        }

        visibility = VISIBLE
        inflate(context, caption, this)
        val container = findViewById<LinearLayout>(R.id.uma_midroll_caption_container_redesigned)
        captionTextView = findViewById(R.id.uma_midroll_caption_text_redesigned)
        showCaptionTime(canShowSkipButton)
    }

    internal fun showCaptionTime(canShowSkipButton: Boolean) {
        // Rescheduling stops while paused, and also when handler is null because the view is not
        // attached.
        val doAgain = {
            if (isPaused.not()) {
                handler?.postDelayed({
                    showCaptionTime(canShowSkipButton)
                }, 1000L)
            }
        }
        // A callback that runs after the countdown ended finds the start cleared and does nothing.
        if (captionStartTime == null) return

        val full = 3L
        // Integer division truncates. With a start of 10000 ms, a time of 11500 gives 3 - 1 = 2,
        // and a time of 9000 gives 3 - (-1) = 4, which is over 3.
        val duration = (full - ((playerController.time - captionStartTime!!) / 1000L))
        if (duration > full) { // seek
            showFullscreenButton()
            showQualitiesButton()
            captionStartTime = null
            componentEventManager?.notify(10056)
        } else if (duration > 0) {
            captionTextView?.run {
                // When the caption is hidden or the skip button may not show, the text is hidden
                // and the qualities button shows instead. The text is still updated in both cases.
                val canShow = (!isCaptionHidden() && canShowSkipButton)
                if (canShow) visibility = VISIBLE else {
                    showQualitiesButton()
                    visibility = GONE
                }
                text = context.getString(R.string.uma_midroll_caption_time_sec_redesigned, duration.toInt().takeIf { it > 0 } ?: 1)
            }
            if (!isPaused) doAgain()
        } else {
            showFullscreenButton()
            showQualitiesButton()
            captionStartTime = null
            componentEventManager?.notify(10057)
        }
    }
}
