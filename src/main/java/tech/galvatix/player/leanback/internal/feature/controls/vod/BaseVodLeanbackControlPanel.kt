/*
 * Adds video-on-demand seeking to a leanback control panel, driven by key events through onKey and
 * by event-manager events through onEvent. Holding a left or right key is fed as synthetic touches
 * into one of two gesture detectors, and the long press opens a seek session. The session pauses
 * playback, keeps growing seekOffset from a handler callback that reposts itself, and reports the
 * pending position every 100 ms. endSeekSession applies the whole offset in one seek and can
 * resume playback. Subclasses supply the view holder, which answers the focus checks and holds the
 * seek bar state.
 */
package tech.galvatix.player.leanback.internal.feature.controls.vod

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.core.view.GestureDetectorCompat

import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.utils.LabeledHandler
import tech.galvatix.player.leanback.internal.feature.controls.BaseLeanbackControlPanel
import tech.galvatix.player.leanback.internal.feature.controls.UmaPlayerAdapter
import tech.galvatix.player.leanback.internal.feature.navigation.BaseTvRouter
import tech.galvatix.player.leanback.internal.feature.seek_animation.SeekAnimationComponent
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.statistic.EventBundle

@Suppress("TooManyFunctions")
internal open class BaseVodLeanbackControlPanel(
    context: Context,
    playerAdapter: UmaPlayerAdapter,
    componentEventManager: ComponentEventManager,
    hideTime: Long,
    router: BaseTvRouter,
    shouldBeHidden: Boolean,
    hasDisableAdvertBtn: Boolean
) : BaseLeanbackControlPanel(
    context = context,
    playerAdapter = playerAdapter,
    eventManager = componentEventManager,
    shouldStayHidden = shouldBeHidden,
    hideTime = hideTime,
    router = router,
), PlayerEventListener, InternalPlayerEventListener {

    /**
     * Stays null until a subclass calls setViewHolder, so every use is null-safe and the focus
     * checks simply do not match while it is missing.
     */
    private var viewHolder: VodControlPanelViewHolder? = null

    override fun getSeekBarPositionBundle(): EventBundle? {
        return viewHolder?.getSeekBarPositionBundle()
    }

    /**
     * Set by event 10019 and cleared by 10020 in onEvent; subclasses read it through
     * isControlsLocked.
     */
    private var controlsLocked: Boolean = false

    /**
     * Milliseconds added on top of currentPosition during a hold-to-seek session; it is only
     * applied to the player in endSeekSession, then reset to 0.
     */
    private var seekOffset = 0L
    /**
     * Assigned in notifySeekSessionOpened before its first run, so scheduleSeekBarUpdate can
     * repost the same Runnable.
     */
    private lateinit var updateSeekBarPosition: Runnable
    /**
     * False until enableSeek is called; while false onKey hands every key except the
     * session-cancel key straight to the superclass.
     */
    private var seekEnabled = false
    /**
     * Set while events 10041 or 10043 are in effect; it stops long presses from opening sessions
     * and makes seekByOffset do nothing.
     */
    private var seekBlocked = false
    private var seekSessionOpen = false

    /**
     * Carries the repeating openSeekSession step; clearPendingCallbacks empties it.
     */
    private val handler = LabeledHandler(context.mainLooper)

    /**
     * The flag tells each listener which direction its long press seeks; onKey picks the detector
     * by key code.
     */
    private val leftGestureDetector = GestureDetectorCompat(context, SeekGestureListener(true))
    private val rightGestureDetector = GestureDetectorCompat(context, SeekGestureListener(false))

    private val seekHelper = SeekHelper()

    /**
     * Returned from getPlayerEvents and getComponentEvents; each id here should have a branch in
     * onEvent.
     */
    private val playerEventIds = intArrayOf(38, 4)
    private val componentEventIds = intArrayOf(
        10019,
        10020,
        10016,
        10026,
        10027,
        10041,
        10043,
        10044,
        10042,
        10079,
        10085
    )

    protected fun setViewHolder(holder: VodControlPanelViewHolder?) {
        this.viewHolder = holder
    }

    protected fun getViewHolder() = this.viewHolder

    protected fun isControlsLocked() = controlsLocked

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val action = event?.action
        (host as? RedesignedTvSupportFragmentGlueHost)?.setLastKey(keyCode)

        when {
            // Checked before seekEnabled, so a session can be ended even if seeking was never
            // enabled; this branch does not return, so the key is still recorded and fed to the
            // gesture detectors.
            seekHelper.isCancelSeekSessionEvent(keyCode, event) -> endSeekSession(playOnClose = true)
            !seekEnabled -> return super.onKey(v, keyCode, event)
            else -> when {
                // A null view holder gives null here, not false, so handling falls through to the
                // later branches.
                viewHolder?.isFocusOnControlPanel() == false ->
                    return super.onKey(v, keyCode, event)
                viewHolder?.isFocusOnButtonsOfBottomMenu() ?: false ->
                    return super.onKey(v, keyCode, event)
                viewHolder?.isFocusOnCaptions() ?: false || isIgnoredKey(event?.keyCode) ->
                    return super.onKey(v, keyCode, event)
                event?.keyCode == KeyEvent.KEYCODE_DPAD_CENTER -> {
                    // Toggles playback only on the key-down and only while the overlay is hidden;
                    // the glue host is told the new state before the adapter call.
                    if (viewHolder?.isFocusOnCaptions() == false && action == KeyEvent.ACTION_DOWN && host?.isControlsOverlayVisible != true) {
                        if (playerAdapter.isPlaying) {
                            (host as? RedesignedTvSupportFragmentGlueHost)?.setPlaybackState(false)
                            playerAdapter.pause()
                        } else {
                            (host as? RedesignedTvSupportFragmentGlueHost)?.setPlaybackState(true)
                            playerAdapter.play()
                        }
                    }
                }
                event?.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY -> (host as? RedesignedTvSupportFragmentGlueHost)?.setPlaybackState(true)
                event?.keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE -> (host as? RedesignedTvSupportFragmentGlueHost)?.setPlaybackState(false)
                event?.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    if (playerAdapter.isPlaying) (host as? RedesignedTvSupportFragmentGlueHost)?.setPlaybackState(false)
                    else (host as? RedesignedTvSupportFragmentGlueHost)?.setPlaybackState(true)
                }

                // lastKeyAction still holds the previous event here, so this matches a repeated
                // seek key with the same action, such as auto-repeat while the key is held.
                seekHelper.isSeekSessionStartEvent(keyCode) &&
                    lastKeyAction.key == keyCode && lastKeyAction.action == action -> {
                    (host as? RedesignedTvSupportFragmentGlueHost)?.setLastKey(null)
                    seekHelper.updateDirection(keyCode)
                }
                seekHelper.isQuickSeekEvent(keyCode, false, event) -> {
                    viewHolder?.requestSeekBarFocus()
                    seekByOffset(seekHelper.getQuickSeekTime(QUICK_SEEK_TIME, keyCode))
                }
            }
        }

        // Recorded after the branches so the next call compares against this event; a null event
        // stores action -1.
        with(lastKeyAction) {
            key = keyCode
            this.action = action ?: -1
        }

        // Every key event reaches the chosen detector, so a held key produces a long press and
        // opens a session through SeekGestureListener.
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_MEDIA_REWIND -> leftGestureDetector
            KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> rightGestureDetector
            else -> null
        }?.simulateInteraction(event)

        return super.onKey(v, keyCode, event)
    }

    // Feeds the key event to the gesture detector so that holding a seek key is reported as a long press
    private fun GestureDetectorCompat.simulateInteraction(event: KeyEvent?) {
        if (event != null) {
            // KeyEvent and MotionEvent both use 0 for down and 1 for up, so the key action passes
            // through as the matching touch action.
            MotionEvent.obtain(
                event.downTime,
                event.eventTime,
                event.action,
                0f,
                0f,
                0
            )?.let(::onTouchEvent)
        }
    }

    /**
     * Final so subclasses cannot skip removing the seek step before the superclass clears its own
     * callbacks.
     */
    final override fun clearPendingCallbacks() {
        handler.removeCallbacksAndMessages(null)
        super.clearPendingCallbacks()
    }

    override fun getPlayerEvents() = playerEventIds

    override fun getComponentEvents() = componentEventIds

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            4 -> viewHolder?.requestSeekBarFocus()
            38 -> setOverlayEnabled(data?.get(41) as? Boolean ?: false)

            10079 -> {
                // A missing flag counts as a long quick seek.
                val isLong = data?.get(44) as? Boolean ?: true
                viewHolder?.requestSeekBarFocus()
                seekByOffset(seekHelper.getQuickSeekTime(QUICK_SEEK_TIME, isLong))
            }
            10019 -> controlsLocked = true
            10020 -> controlsLocked = false
            // Closes any open session with playOnClose false; because seekBlocked is already set,
            // seekByOffset skips the seek and the accumulated offset is dropped.
            10041, 10043 -> {
                seekBlocked = true
                setOverlayEnabled(null)
                endSeekSession(playOnClose = false)
            }
            10042, 10044 -> {
                seekBlocked = false
                setOverlayEnabled(false)
            }
            10085 -> hideControlPanel()
        }
    }

    private fun openSeekSession() {
        // Only one seek step may be pending; the step adds one getSeekTime increment to seekOffset
        // and posts itself again after SEEK_PERIOD (16 ms) until endSeekSession removes the
        // message.
        if (!handler.hasActiveRunnable()) {
                host?.showControlsOverlay(true)
                (host as? RedesignedTvSupportFragmentGlueHost)?.setLastKey(null)
                seekOffset += seekHelper.getSeekTime(getDuration())
                notifySeekPositionChanged(position = currentPosition + seekOffset)
                handler.postDelayed(SEEK_PERIOD) { openSeekSession() }
                viewHolder?.changePosition(position = currentPosition + seekOffset, duration = getDuration())
                scheduleAutoHide()
        }

        viewHolder?.setPlaybackStartEnabled(false)
    }

    private fun endSeekSession(playOnClose: Boolean) {
        // Cleared first so the 100 ms seek bar loop stops at its next run.
        seekSessionOpen = false
        eventManager.notify(event = 11005)
        // Must come before seekOffset is reset, or the held seek would be lost.
        seekByOffset(seekOffset)
        handler.removeMessage()
        seekOffset = 0L
        seekHelper.clear()

        if (seekHelper.isPlayedBeforeSeek() && playOnClose) {
            this.play()
        }

        viewHolder?.setPlaybackStartEnabled(true)
    }

    private fun seekByOffset(offset: Long) {
        // Example with the first branch: currentPosition 50_000, offset 10_000, duration 55_000
        // gives 60_000, clamped to 55_000.
        var newPos = currentPosition + offset
        if (!seekBlocked) {
            val duration = getDuration()
            when {
                newPos > 0 && duration > 0 -> newPos = minOf(newPos, duration)
                newPos <= 0 || duration >= 0 -> newPos = 0
                else -> {}
            }
            seekTo(newPos)
            refreshProgress()
            eventManager.notify(event = 10071)
        }
    }

    private fun notifySeekSessionOpened(position: Long) {
        seekSessionOpen = true
        val bundle = EventBundle()
        val availableDuration = getDuration()
        // Keeps the reported position inside the duration: -500 becomes 0, and 70_000 with
        // duration 60_000 becomes 60_000.
        val seekPosition = when {
            position in 0..availableDuration -> position
            position < 0 -> 0L
            else -> availableDuration
        }
        bundle.put(25, seekPosition)
        getSeekBarPositionBundle()?.let(bundle::mergeWith)
        eventManager.notify(11004, bundle)

        // A separate Handler from the field, so clearPendingCallbacks does not remove this loop;
        // only seekSessionOpen going false stops it.
        val handler = Handler(Looper.getMainLooper())
        Runnable { scheduleSeekBarUpdate(handler) }.also {
            updateSeekBarPosition = it
            it.run()
        }
    }

    private fun scheduleSeekBarUpdate(handler: Handler) {
        if (seekSessionOpen) {
            notifySeekPositionChanged(position = currentPosition + seekOffset)
            handler.postDelayed(updateSeekBarPosition, 100)
        }
    }

    /**
     * Called on every seek step and every 100 ms tick, with the same clamping as
     * notifySeekSessionOpened; event 11006 carries the pending position plus the view holder's
     * seek bar bundle.
     */
    private fun notifySeekPositionChanged(position: Long) {
        val bundle = EventBundle()
        val availableDuration = getDuration()
        val seekPosition = when {
            position in 0..availableDuration -> position
            position < 0 -> 0L
            else -> availableDuration
        }
        bundle.put(25, seekPosition)

        getSeekBarPositionBundle()?.let(bundle::mergeWith)

        eventManager.notify(
            event = 11006,
            data = bundle
        )
    }

    private inner class SeekGestureListener(private val isLeft: Boolean) : GestureDetector.SimpleOnGestureListener() {

        override fun onLongPress(e: MotionEvent) {
            if (seekBlocked) return
            viewHolder?.requestSeekBarFocus()
            // The helper may refuse to open a session, and then nothing is paused or scheduled.
            val sessionOpened = seekHelper.openSeekSession(isLeft)
            if (!sessionOpened) return
            // Saved before pausing so endSeekSession knows whether to resume.
            seekHelper.setPlayedBeforeSeek(isPlaying)
            if (isPlaying) pause()
            openSeekSession()
            // Reports the position from before the offset was applied and starts the 100 ms
            // position loop.
            notifySeekSessionOpened(position = currentPosition)
        }
    }

    private class KeyAction {
        var key: Int = -1
        var action: Int = -1
    }

    private val lastKeyAction = KeyAction()

    fun setSeekAnimationComponent(seekAnimationComponent: SeekAnimationComponent) {
        seekHelper.setSeekAnimationComponent(seekAnimationComponent)
    }

    fun enableSeek() {
        seekEnabled = true
    }

    private companion object {
        const val QUICK_SEEK_TIME = 10_000L
        /**
         * 16 ms between seek steps, so the offset grows about sixty times per second while a key
         * is held.
         */
        const val SEEK_PERIOD = 16L
    }
}
