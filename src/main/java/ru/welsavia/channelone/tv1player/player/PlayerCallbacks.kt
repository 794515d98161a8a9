/*
 * Declares the events a video player reports to its owner, from preparation through playback
 * state, seeking, progress, mute and subtitle changes. Empty supplies a no-op implementation of
 * every event.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.entities.Subtitle

interface PlayerCallbacks {

    /**
     * Stateless singleton whose methods all do nothing. It can serve as a default listener, so
     * callers need no null checks.
     */
    object Empty : PlayerCallbacks {
        override fun onStarted() {}
        override fun onError(ex: Exception) {}
        override fun onPreparing() {}
        override fun onPrepared() {}
        override fun onPause() {}
        override fun onResume() {}
        override fun onStop() {}
        override fun onStartSeek() {}
        override fun onSeekComplete() {}
        override fun updateBufferingInfo(percent: Int) {}
        override fun updateTimeInfo(duration: Int, currentPosition: Int) {}
        override fun onMute(enabled: Boolean) {}
        override fun onSubtitlesReceived(isReceived: Boolean) {}
        /**
         * subtitles may be null, and implementations must handle that.
         */
        override fun onSubtitlesChanged(subtitles: Subtitle?) {}
        override fun onTimeLineChanged(timestamp: Long) {}
    }

    fun onStarted()
    fun onError(ex: Exception)
    fun onPreparing()
    fun onPrepared()
    fun onPause()
    fun onResume()
    fun onStop()
    fun onStartSeek()
    fun onSeekComplete()
    fun updateBufferingInfo(percent: Int)
    fun updateTimeInfo(duration: Int, currentPosition: Int)
    fun onMute(enabled: Boolean)
    fun onSubtitlesReceived(isReceived: Boolean)
    fun onSubtitlesChanged(subtitles: Subtitle?)
    fun onTimeLineChanged(timestamp: Long)
}
