/*
 * Turns player and ad events into fragment state changes and listener calls. Every listener call
 * is posted through the fragment's runInMainThread. Flag updates and view changes, such as
 * progress bars and blackout messages, run directly on the calling thread. On a main video error,
 * the player is restarted until the resolver's URL queue is empty. After that, the error is
 * tracked and reported, and the player is removed.
 */
package ru.welsavia.channelone.tv1player.player

import android.view.View
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.ui.VideoPlayer
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.util.IdHelper
import ru.welsavia.channelone.tv1player.util.StringUtils

class CompletionCallbacksImpl(private val fragment: ValvoroTVPlayerFragment) : CompletionCallbacks {

    /**
     * Taken from the fragment at construction, so later changes to the fragment's field are not
     * seen. Being an internal var, it can be replaced within the module.
     */
    internal var playerListener: ValvoroTVPlayerListener = fragment.mValvoroTVPlayerListener

    private fun runInMainThread(function: () -> Unit) = fragment.runInMainThread(function)

    /**
     * The when has no else, so it must cover every AdType value. Each error is reported with the
     * ADVERT code.
     */
    override fun onAdError(adType: AdType) {
        val errorType = when (adType) {
            AdType.PREROLL -> "PreRollError"
            AdType.MIDROLL -> "MidRollError"
            AdType.PAUSEROLL -> "PauseRollError"
        }
        runInMainThread {
            playerListener.onErrorValvoroTVPlayer(errorType, VideoPlayer.ErrorCode.ADVERT)
        }
    }

    override fun onAdCompleted() =
        runInMainThread {
            playerListener.onAdvertValvoroTVPlayer(false)
        }

    override fun onAdStarted() =
        runInMainThread {
            playerListener.onAdvertValvoroTVPlayer(true)
        }

    override fun onAdPaused() =
        runInMainThread {
            playerListener.onPausedAdvertValvoroTVPlayer()
        }

    /**
     * When the flag is false, nothing happens. These fragment calls are not wrapped in
     * runInMainThread.
     */
    override fun onBlackoutStart(isNeedDefaultBlackoutMessage: Boolean) {
        if (isNeedDefaultBlackoutMessage) {
            fragment.hideWelcomeProgressBar()
            fragment.hideValvoroWelcomeMessage()
            fragment.showDefaultBlackoutMessage()
        }
    }

    override fun onMute(mute: Boolean) =
        runInMainThread {
            playerListener.onMute(mute)
        }

    override fun onMainVideoPlaybackCompleted() {
        fragment.mainVideoPlaybackCompleted = true
    }

    /**
     * Any other case restarts the player, including a null resolver or a resolver that still has
     * queued URLs.
     */
    override fun onMainVideoPlaybackError() {
        val resolver = fragment.liveStreamInfoResolver
        if (resolver != null && resolver.isUrlsQueueEmpty) {
            // A single code is generated and used both by the tracked error and by
            // removePlayerAndShowError, so the two report the same value.
            val errorCode = IdHelper.generateErrorCode()
            val player = fragment.valvoroTVPlayer
            // With no player, tracking and the listener callback are skipped, but the player is
            // still removed and the error is still shown.
            if (player != null) {
                player.trackMainContentError(
                    StringUtils.createErrorTitle(ErrorId.LS),
                    errorCode,
                    ErrorId.LS
                )
                runInMainThread {
                    playerListener.onErrorValvoroTVPlayer(
                        "Main Video Playback ErrorType",
                        VideoPlayer.ErrorCode.MAIN_VIDEO
                    )
                }
            }
            fragment.removePlayerAndShowError(errorCode)
        } else {
            fragment.restartPlayer()
        }
    }

    override fun onStartMainVideo() {
        fragment.mainVideoWasStarted = true
    }

    /**
     * A false flag leaves visibility unchanged. onStreamPlayerEnabled later hides both this bar
     * and the logo bar.
     */
    override fun onStreamPlayerDisabled(showProgressBar: Boolean) {
        if (showProgressBar) fragment.largeProgressBar.visibility = View.VISIBLE
    }

    override fun onStreamPlayerEnabled() {
        fragment.logoProgressBar.visibility = View.GONE
        fragment.largeProgressBar.visibility = View.GONE
    }

    override fun onQualityClick() =
        runInMainThread {
            playerListener.onQualityClick()
        }

    override fun onSubtitlesClick() =
        runInMainThread {
            playerListener.onSubtitlesButtonClick()
        }

    /**
     * timeZoneCorrection is dropped here; the listener receives only the raw timestamp.
     */
    override fun onTimeLineChanged(timestamp: Long, timeZoneCorrection: Long) =
        runInMainThread {
            playerListener.onTimelineChanged(timestamp)
        }

    /**
     * Clears the flag on any attempt, so the fragment does not request the pre-roll again.
     */
    override fun onTryToShowPreRoll() {
        fragment.needToShowPreRoll = false
    }

    override fun onFirstPlayOrAdTracked() {
        fragment.firstStart = false
    }

    override fun onPlayClick() =
        runInMainThread {
            playerListener.onPlayClick()
        }

    override fun onPauseClick() =
        runInMainThread {
            playerListener.onPauseClick()
        }

    override fun onStopClick() =
        runInMainThread {
            playerListener.onStopClick()
        }

    override fun onBlackoutFinish(isNeedHideBlackoutMessage: Boolean) {
        if (isNeedHideBlackoutMessage) fragment.hideDefaultBlackoutMessage()
    }

    override fun showQualityControl() =
        runInMainThread {
            fragment.showQualitySelectDialog()
        }
}
