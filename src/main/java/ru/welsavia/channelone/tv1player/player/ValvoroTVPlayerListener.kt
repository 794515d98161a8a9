package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.player.model.OrbitInfo
import ru.welsavia.channelone.tv1player.ui.VideoPlayer

/**
 * Listener which notifies about some playback events
 *
 */
interface ValvoroTVPlayerListener {

    /**
     * Notify about new player instance
     * @param valvoroTVPlayer Player API object
     */
    fun onInitValvoroTVPlayer(valvoroTVPlayer: ValvoroTvPlayerApi?)

    /**
     * Notify about error in player
     * @param msg Error message
     * @param code Error code
     */
    fun onErrorValvoroTVPlayer(msg: String?, code: VideoPlayer.ErrorCode?)

    /**
     * Notify about playback timeline changed
     * @param timestamp timestamp
     */
    fun onTimelineChanged(timestamp: Long)

    /**
     * Notify about current orbit info
     * @param orbitInfo current orbit info
     */
    fun onOrbitChanged(orbitInfo: OrbitInfo)

    /**
     * Notify about start advert
     * @param advert true if advert is started and false - when finished
     */
    fun onAdvertValvoroTVPlayer(advert: Boolean)

    /**
     * Notify about pause advert
     */
    fun onPausedAdvertValvoroTVPlayer()

    /**
     * Notify about installed video resolution
     * @param width in pixels
     * @param height in pixels
     */
    fun onVideoResolutionChanged(width: Int, height: Int)

    /**
     * Notify about play click in UI controls
     */
    fun onPlayClick()

    /**
     * Notify about pause click in UI controls
     */
    fun onPauseClick()

    /**
     * Notify about stop click in UI controls
     */
    fun onStopClick()

    /**
     * Notify about mute true or false
     * @param mute true state
     */
    fun onMute(mute: Boolean)

    /**
     * Notify about subtitles button click in UI controls.
     */
    fun onSubtitlesButtonClick()

    /**
     * Notify about quality button click in UI controls.
     */
    fun onQualityClick()

    /**
     * Empty implementation for selective overriding
     */
    object Empty : ValvoroTVPlayerListener {
        // Every member is a no-op returning Unit. This object is the default
        // valvoroTVPlayerListener in ValvoroTVPlayerFragmentListeners, so any method added to the
        // interface must also be overridden here, or Empty stops compiling and every caller
        // relying on the default breaks. It is a singleton, so all such callers share one
        // instance.
        override fun onInitValvoroTVPlayer(valvoroTVPlayer: ValvoroTvPlayerApi?) = Unit
        override fun onErrorValvoroTVPlayer(msg: String?, code: VideoPlayer.ErrorCode?) = Unit
        override fun onTimelineChanged(timestamp: Long) = Unit
        override fun onOrbitChanged(orbitInfo: OrbitInfo) = Unit
        override fun onAdvertValvoroTVPlayer(advert: Boolean) = Unit
        override fun onVideoResolutionChanged(width: Int, height: Int) = Unit
        override fun onPlayClick() = Unit
        override fun onPauseClick() = Unit
        override fun onStopClick() = Unit
        override fun onMute(mute: Boolean) = Unit
        override fun onSubtitlesButtonClick() = Unit
        override fun onQualityClick() = Unit
        override fun onPausedAdvertValvoroTVPlayer() = Unit
    }
}
