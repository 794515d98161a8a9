/*
 * Shows a leanback intro-skip control whose title comes from the INTRO cue point and whose click
 * asks, through componentEventManager, to jump to the PROGRAM cue's time. bindBundle has to run
 * first to fill both values. showView then inflates the layout, wires the click and media-key
 * handling, and requests focus. Media keys either drive playerController directly or send a
 * seek-direction event, so playerController must be assigned before keys arrive.
 */
package tech.galvatix.player.leanback.internal.feature.cuepoints

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.feature.content.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.internal.feature.cuepoints.presentation.AbstractIntroCuePointView
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.PlayerController

internal class LeanbackIntroCuePointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val componentEventManager: ComponentEventManager,
) : AbstractIntroCuePointView(context, attrs, defStyleAttr), PlayerHolder {

    /**
     * Starts empty, but bindBundle sets it to null when there is no INTRO cue.
     */
    private var overlayTitle: String? = ""
    /**
     * Null when there is no PROGRAM cue, in which case clicking the control does nothing.
     */
    private var programTimeSec: Int? = null

    /**
     * Only media keys on key-up are consumed; every other key and every other action returns
     * false, so the default handling still runs.
     */
    private val introKeyListener = View.OnKeyListener { _, _, event ->
        if (event.action == KeyEvent.ACTION_UP) {
            if (event.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                if (playerController.isPlaying()) {
                    playerController.pause()
                } else {
                    playerController.play()
                }
                return@OnKeyListener true
            } else if (event.keyCode == KeyEvent.KEYCODE_MEDIA_REWIND ||
                event.keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
            ) {
                // The seek direction goes under key 44, true for fast forward and false for
                // rewind.
                val fastForward = event.keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
                val data = EventBundle().apply {
                    put(44, fastForward)
                }
                componentEventManager.notify(10079, data)
                return@OnKeyListener true
            } else if (event.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                playerController.play()
                return@OnKeyListener true
            } else if (event.keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                playerController.pause()
                return@OnKeyListener true
            }
        }
        false
    }

    override val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * If the bundle lacks UmaAdditionalContentParams, both fields keep their earlier values; each
     * otherwise comes from the first cue of its chapterType.
     */
    override fun bindBundle(eventBundle: EventBundle?) {
        // 19: additional content params of the current track
        (eventBundle?.get(19) as? UmaAdditionalContentParams)?.let {
            overlayTitle = it.cuePoints?.find { cue -> cue.chapterType == "INTRO" }?.overlayTitle
            programTimeSec = it.cuePoints?.find { cue -> cue.chapterType == "PROGRAM" }?.timeSec
        }
    }

    /**
     * Each call rebuilds from scratch by clearing the children before inflating.
     */
    override fun showView() {
        removeAllViews()
        setVisibility(View.VISIBLE)
        View.inflate(context, tech.galvatix.player.R.layout.uma_intro_cuepoint_leanback_layout, this)
        val introTextView = findViewById<TextView>(tech.galvatix.player.R.id.uma_cuepoint_intro)
        // With no title, the compound drawable padding is removed so no gap sits beside the empty
        // text.
        if (overlayTitle.isNullOrBlank()) {
            introTextView.compoundDrawablePadding = 0
        }
        introTextView.text = overlayTitle
        introTextView.setOnClickListener {
            // Sends the PROGRAM time in seconds under key 42 and removes the control; a null time
            // leaves the control in place.
            programTimeSec?.let { timeSkip ->
                val data = EventBundle().apply {
                    put(42, timeSkip)
                }
                componentEventManager.notify(10070, data)
                removeAllViews()
            }
        }
        introTextView.setOnKeyListener(introKeyListener)
        requestFocus()
    }

    /**
     * This is lateinit, so a media key that arrives before assignment throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var playerController: PlayerController
}
