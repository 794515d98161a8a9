/*
 * Declares the events that the player and ad code report back to the fragment layer: main video
 * lifecycle, ads, timeline, blackout, stream availability, control clicks and the quality dialog.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.player.model.AdType

interface CompletionCallbacks {
    fun onStartMainVideo()
    fun onTryToShowPreRoll()
    fun onMainVideoPlaybackCompleted()
    fun onMainVideoPlaybackError()
    fun onFirstPlayOrAdTracked()

    fun onAdStarted()
    fun onAdCompleted()
    fun onAdError(adType: AdType)
    fun onAdPaused()

    /**
     * The implementation shown forwards only timestamp to the listener and ignores
     * timeZoneCorrection.
     */
    fun onTimeLineChanged(timestamp: Long, timeZoneCorrection: Long)
    fun onBlackoutStart(isNeedDefaultBlackoutMessage: Boolean)
    fun onBlackoutFinish(isNeedHideBlackoutMessage: Boolean)
    fun onStreamPlayerDisabled(showProgressBar: Boolean)
    fun onStreamPlayerEnabled()

    fun onQualityClick()
    fun onSubtitlesClick()
    fun onMute(mute: Boolean)
    fun onPlayClick()
    fun onPauseClick()
    fun onStopClick()

    fun showQualityControl()
}
