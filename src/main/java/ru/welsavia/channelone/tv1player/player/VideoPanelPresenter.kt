/*
 * Drives the video control panel from player state and user input. Panel actions go to an inner
 * listener, which forwards them to the optional Callbacks listener and sometimes changes the
 * player state. The constructor subscribes right away to four state buses on the main thread, each
 * through a handler object that is given this presenter. start() sets the position, auto-play flag
 * and listener, show() and hide() toggle the panel, and release() detaches everything. A single
 * auto-hide timer hides the panel a few seconds after interaction, but only while playback is
 * STARTED.
 */
package ru.welsavia.channelone.tv1player.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.welsavia.channelone.tv1player.ui.VideoPlayer
import ru.welsavia.channelone.tv1player.util.Logger
import ru.welsavia.channelone.tv1player.util.MetadataStateBus
import ru.welsavia.channelone.tv1player.util.PlaybackPosition
import ru.welsavia.channelone.tv1player.util.PlayerStateBus
import ru.welsavia.channelone.tv1player.util.PlayerSubtitleStateBus
import ru.welsavia.channelone.tv1player.util.VolumeStateBus
import ru.welsavia.channelone.tv1player.util.collectOnMain

internal class VideoPanelPresenter(
    mVideoPanel: VideoPanel,
    mVideoPlayer: VideoPlayer,
    internal val logger: Logger,
    coroutineScope: CoroutineScope,
) {
    internal val panel = mVideoPanel
    internal val player = mVideoPlayer

    internal interface Callbacks {
        fun onStart()
        fun onStop()

        fun onPlayClick()
        fun onPauseClick()
        fun onStopClick()

        fun onQualityClick()
        fun showQualityControl()

        fun onMute(mute: Boolean)

        fun onFeedbackClick()

        fun onInitBufferingStart()
        fun onInitBufferingEnd()

        fun onPauseAfterStart()

        fun onTimeLineChanged(timestamp: Long)

        fun updateMuteState(mute: Boolean)

        fun updateSkipTime(currentMillis: Int, fullTime: Int)

        fun onSubtitlesClick()
        fun onRecordedBroadcastsClick()

        fun onWatchFromBeginningClick()
    }

    private val emptyCallbacksListener = object : Callbacks {
        override fun onInitBufferingEnd() {}
        override fun onPlayClick() {}
        override fun onPauseClick() {}
        override fun onStart() {}
        override fun onStop() {}
        override fun onStopClick() {}
        override fun onQualityClick() {}
        override fun onMute(mute: Boolean) {}
        override fun onInitBufferingStart() {}
        override fun onFeedbackClick() {}
        override fun onPauseAfterStart() {}
        override fun onTimeLineChanged(timestamp: Long) {}
        override fun updateSkipTime(currentMillis: Int, fullTime: Int) {}
        override fun updateMuteState(mute: Boolean) {}
        override fun onSubtitlesClick() {}
        override fun showQualityControl() {}
        override fun onRecordedBroadcastsClick() {}
        override fun onWatchFromBeginningClick() {}
    }

    /**
     * Made without a parent, so it replaces the caller's Job in the scope below: cancelling the
     * caller's scope does not stop these coroutines, and only release() cancels them.
     */
    private val scopeJob = SupervisorJob()
    /**
     * Keeps the caller's dispatcher and other context elements but uses scopeJob, so one failing
     * child does not cancel its siblings.
     */
    private val scope = CoroutineScope(coroutineScope.coroutineContext + scopeJob)

    internal var playbackPosition = PlaybackPosition.getEmptyPlaybackPosition()
    /**
     * Held in milliseconds; setBaseTimestamp converts from seconds.
     */
    internal var baseTimestampMillis: Long = 0
    internal var autoPlayback = true

    // Never set, so the seek state is never shown on interaction
    private val mSeekInProgress = false

    internal var lastPlayerState: VideoPlayer.State? = null

    /**
     * Null before start() and after release(); every call site uses ?. so callbacks are then
     * skipped.
     */
    internal var listener: Callbacks? = null
    internal var seekbarJob: Job? = null
    private var panelTimerJob: Job? = null

    init {
        // release() later swaps this for VideoPanel.emptyActionsListener so panel events stop
        // reaching the presenter.
        panel.onActionsListenerChanged(VideoPanelActionsListener())

        // Collected in scope, so these subscriptions end when release() cancels scopeJob.
        PlayerStateBus.playerState.collectOnMain(scope, VideoPanelPlayerStateHandler(this)::emit)
        PlayerSubtitleStateBus.playerSubtitleState.collectOnMain(
            scope, VideoPanelSubtitleStateHandler(this)::emit
        )
        VolumeStateBus.volumeState.collectOnMain(scope, VideoPanelVolumeStateHandler(this)::emit)
        MetadataStateBus.metadataState.collectOnMain(scope, VideoPanelMetadataHandler(this)::emit)
    }

    fun start(
        playbackPosition: PlaybackPosition,
        autoPlayback: Boolean,
        listener: Callbacks?
    ) {
        this.playbackPosition = playbackPosition
        this.autoPlayback = autoPlayback
        // A null listener becomes the no-op object, so callbacks are silently dropped until
        // release() sets it back to null.
        this.listener = listener ?: emptyCallbacksListener
        panel.show()
        // Shows the empty state only; nothing here starts playback.
        panel.showEmptyState()
    }

    fun hide() {
        panel.gone()
        panel.disable()
        // Paired with restoreVolume() in show(), so a hidden panel also means muted sound.
        player.muteVolume()
    }

    fun show() {
        panel.enable()
        panel.show()
        // Buffering takes priority over the play or pause view. Any other state leaves the panel
        // as it is.
        when (player.currentState) {
            VideoPlayer.State.STARTED -> {
                if (player.isBufferingActive) panel.showLoading() else panel.showPlayState()
            }
            VideoPlayer.State.PAUSED -> {
                if (player.isBufferingActive) panel.showLoading() else panel.showPauseState()
            }
            VideoPlayer.State.STOPPED -> {
                panel.showStopState()
            }
            else -> {}
        }
        // Hides the panel after 3000 ms if playback is still STARTED then.
        startPanelTimer(PANEL_TIMER_DELAY_MILLIS)
        player.restoreVolume()
    }

    fun pause() {
        player.setState(player.getContentType().copyWithState(VideoPlayer.State.PAUSED))
        // Cancels auto-hide so the panel stays visible while paused.
        panelTimerJob?.cancel()
    }

    fun release() {
        panelTimerJob?.cancel()
        seekbarJob?.cancel()
        listener = null
        // The listener is detached before the scope is cancelled, so no new panel action can start
        // work in a dying scope.
        panel.onActionsListenerChanged(VideoPanel.emptyActionsListener)
        panel.showEmptyState()

        // Cancel both state collection and our presenter scope.
        scopeJob.cancel()
        logger.d(TAG, "Presenter released and scope cancelled")
    }

    /**
     * Hides the panel after the delay if the player is still playing then.
     */
    internal fun startPanelTimer(delayMillis: Long) {
        // Only one timer runs, and each call restarts the countdown: calls at 0 s and 2 s with
        // 3000 ms hide the panel at 5 s, not at 3 s.
        panelTimerJob?.cancel()
        panelTimerJob = scope.launch(Dispatchers.Main) {
            delay(delayMillis)
            // State is read after the delay, so pausing or stopping during the wait keeps the
            // panel on screen.
            if (player.currentState == VideoPlayer.State.STARTED) {
                panel.hide()
            }
        }
    }

    internal fun stopPanelTimer() {
        panelTimerJob?.cancel()
    }

    /**
     * Replaces any running seekbar job with one that reports the position until cancelled.
     */
    internal fun startSeekbarUpdate() {
        seekbarJob?.cancel()
        seekbarJob = scope.launch(Dispatchers.Main) { updatePosition() }
    }

    fun setBaseTimestamp(timestamp: Long) {
        // Converts seconds to milliseconds, for example 90 becomes 90000.
        baseTimestampMillis = timestamp * 1000
    }

    private inner class VideoPanelActionsListener : VideoPanel.Actions {
        /**
         * Records whether the panel was already showing when a touch began, so the end of the
         * touch can tell a tap on a visible panel from one that revealed it.
         */
        private var wasVisibleBeforeInteraction = false

        override fun onStartSeekInteraction() {
            // Stops position updates so the seekbar does not move under the user's drag.
            seekbarJob?.cancel()
        }

        override fun onQualityClick() {
            listener?.onQualityClick()
            listener?.showQualityControl()
        }

        override fun onStopClick() {
            listener?.onStopClick()
            // The listener hears of the stop before the player state changes.
            player.setState(player.getContentType().copyWithState(VideoPlayer.State.STOPPED))
        }

        override fun onFeedbackClick() {
            listener?.onFeedbackClick()
        }

        override fun onPlayClick() {
            // Unlike pause and stop, play only notifies the listener and leaves the player state
            // to it.
            listener?.onPlayClick()
        }

        override fun onPauseClick() {
            listener?.onPauseClick()
            player.setState(player.getContentType().copyWithState(VideoPlayer.State.PAUSED))
        }

        override fun onStartInteractionWithPanel() {
            wasVisibleBeforeInteraction = panel.isVisible
            // Keeps the panel from hiding while the finger is down.
            panelTimerJob?.cancel()

            when {
                mSeekInProgress -> panel.showSeekState()
                player.currentState == VideoPlayer.State.STARTED -> {
                    // While buffering the panel is left unchanged, so the loading view stays.
                    if (!player.isBufferingActive) {
                        panel.showPlayState()
                    }
                }
                player.currentState == VideoPlayer.State.PAUSED -> {
                    if (!player.isBufferingActive) {
                        panel.showPauseState()
                    }
                }
                player.currentState == VideoPlayer.State.STOPPED -> {
                    panel.showStopState()
                }
            }
        }

        override fun onStopInteractionWithPanel(isClickEvent: Boolean) {
            // Only playing, non-buffering playback arms a timer here. A tap on an already visible
            // panel hides it after 1000 ms. Any other touch shows the play state and waits 3000
            // ms. Paused or stopped playback starts no timer, so the panel stays.
            when {
                mSeekInProgress -> panel.showSeekState()
                player.currentState == VideoPlayer.State.STARTED
                        && !player.isBufferingActive -> {
                    if (wasVisibleBeforeInteraction && isClickEvent) {
                        startPanelTimer(1000L)
                        return
                    }
                    panel.showPlayState()
                    startPanelTimer(PANEL_TIMER_DELAY_MILLIS)
                }
            }
        }

        override fun onContinueInteractionWithPanel() {
            // Extends the countdown only. It never reveals a hidden panel.
            if (panel.isVisible) {
                startPanelTimer(PANEL_TIMER_DELAY_MILLIS)
            }
        }

        override fun onStopTrackingTouch() {
            // A seekbar drag cancels auto-hide when it starts (below) and restarts the full delay
            // when it ends.
            startPanelTimer(PANEL_TIMER_DELAY_MILLIS)
        }

        override fun onStartTrackingTouch() {
            panelTimerJob?.cancel()
        }

        override fun onSubtitlesClick() {
            listener?.onSubtitlesClick()
            // The listener is told first, then the player moves on to the next subtitle track.
            player.selectNextSubtitle()
        }

        override fun onRecordedBroadcastsClick() {
            listener?.onRecordedBroadcastsClick()
        }

        override fun onWatchFromBeginningClick() {
            listener?.onWatchFromBeginningClick()
        }
    }

    companion object {
        internal const val TAG = "VideoPanelPresenter"
        /**
         * Default auto-hide delay; the tap-on-visible-panel case uses 1000 ms instead.
         */
        private const val PANEL_TIMER_DELAY_MILLIS = 3000L
    }
}
