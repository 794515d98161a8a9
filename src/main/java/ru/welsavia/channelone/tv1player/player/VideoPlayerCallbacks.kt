/*
 * Lists the registration points a player exposes for its listeners: quality fetching and changes,
 * subtitles, resolution, metadata, buffering, duration, state, volume, errors, and a full
 * PlayerCallbacks set.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.ui.VideoPlayer

interface VideoPlayerCallbacks {
    /**
     * Only this setter and the next two accept null; the remaining registrations require a
     * listener.
     */
    fun setOnFetchAvailableQualitiesListener(listener: VideoPlayer.OnFetchAvailableQualitiesListener?)
    fun setOnQualityChangeListener(listener: VideoPlayer.OnQualityChangeListener?)
    fun setOnSubtitlesAvailableListener(listener: VideoPlayer.OnSubtitlesAvailableListener?)
    fun setOnCaptionsChangeListener(listener: VideoPlayer.OnSubtitlesChangeListener)
    /**
     * Despite its event-style name, this method registers a listener just like the setters.
     */
    fun onVideoResolutionChangedListener(listener: VideoPlayer.OnVideoResolutionChangedListener)
    fun setOnMetadataChangeListener(listener: VideoPlayer.OnMetadataChangeListener)
    fun setCallbacksListener(listener: PlayerCallbacks)
    fun setOnBufferingChangedListener(listener: VideoPlayer.OnBufferingChangedListener)
    fun setOnDurationChangeListener(listener: VideoPlayer.OnDurationChangeListener)
    fun setOnStateChangedListener(listener: VideoPlayer.OnStateChangedListener)
    fun setOnVolumeChangedListener(listener: VideoPlayer.OnVolumeChangedListener)
    fun setOnErrorListener(listener: VideoPlayer.OnErrorListener)
}
