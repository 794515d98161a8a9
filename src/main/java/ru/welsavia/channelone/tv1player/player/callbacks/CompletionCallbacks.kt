package ru.welsavia.channelone.tv1player.player.callbacks

/**
 * Everything the player engine reports to its host: ad lifecycle, UI requests, panel clicks and
 * main content playback events.
 */
interface CompletionCallbacks : AdLifecycleCallbacks, PlayerUiRequestCallbacks {
    fun onTimeLineChanged(timestamp: Long, timeZoneCorrection: Long)

    fun onPlayClick()
    fun onPauseClick()
    fun onStopClick()
    fun onQualityClick()
    fun onSubtitlesClick()
    fun onRecordedBroadcastsClick()
    fun onWatchFromBeginningClick()
    fun onMute(mute: Boolean)

    fun onStartMainVideo()
    fun onMainVideoPlaybackCompleted()
    fun onMainVideoPlaybackError()
    fun onFirstPlayOrAdTracked()
    fun onFirstPlayTracked()
}
