/*
 * Wraps a CorePlayer behind null-safe calls, so the player can be released and dropped while
 * callers still hold the wrapper. Each playback, track and speed command reaches the player only
 * while it is set. After stopAndRelease the reference is null, so every call does nothing, and
 * setVideoQuality falls back to Auto. Content is started through client plugins looked up among
 * the player's attached plugins.
 */
package one.premier.features.player.wrapper

import one.premier.base.player.data.AudioTrackModel
import one.premier.base.player.data.TextTrackModel
import one.premier.base.player.quality.VideoQuality
import one.premier.base.player.utils.setAudioTrack
import one.premier.base.player.utils.setTextTrack
import one.premier.base.player.utils.setVideoQuality
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.playbackspeed.PlaybackSpeedType
import one.premier.features.player.plugins.content.playlist.UmaPlaylistContentProviderClientPlugin
import one.premier.features.player.plugins.content.video.UmaContentProviderClientPlugin

import ru.renritec.player.core.player.CorePlayer

class PlayerWrapper(player: CorePlayer) {
    /**
     * Set to null by stopAndRelease. The private setter stops callers from swapping or clearing it
     * directly.
     */
    var player: CorePlayer? = player
        private set

    fun disableSubtitles() = player?.setTextTrack(null)

    fun playNext() {
        player?.seekToNextMediaItem()
    }

    fun playPlaylist(
        playlistId: String,
        videoId: String,
        startPosition: Long?
    ) {
        // error() throws IllegalStateException when no playlist plugin is attached, so the request
        // fails loudly instead of being ignored.
        player?.let { corePlayer ->
            // The playlist plugin must have been attached when the player was built
            val plugin = corePlayer.attachedPlugins
                .filterIsInstance<UmaPlaylistContentProviderClientPlugin>()
                .firstOrNull()
                ?: error("${UmaPlaylistContentProviderClientPlugin::class.java} plugin not attached to the player")
            plugin.playPlaylist(playlistId, videoId, startPosition)
        }
    }

    fun playPrev() {
        player?.seekToPreviousMediaItem()
    }

    fun playVideo(mediaContentSource: MediaContentSource) {
        player?.let { corePlayer ->
            val startPosition = if (mediaContentSource.isLiveStream) {
                null
            } else {
                mediaContentSource.videoData.viewProgressMs
            }
            // The content plugin must have been attached when the player was built
            val plugin = corePlayer.attachedPlugins
                .filterIsInstance<UmaContentProviderClientPlugin>()
                .firstOrNull()
                ?: error("${UmaContentProviderClientPlugin::class.java} plugin not attached to the player")
            plugin.startVideo(
                mediaContentSource,
                startPosition = startPosition
            )
        }
    }

    fun setAudioTrack(audioTrackModel: AudioTrackModel) {
        player?.setAudioTrack(audioTrackModel)
    }

    fun setPlaybackSpeed(playbackSpeed: PlaybackSpeedType) {
        player?.setPlaybackSpeed(playbackSpeed.playbackSpeed)
    }

    fun setTextTrack(textTrackModel: TextTrackModel) = player?.setTextTrack(textTrackModel)

    /**
     * Returns the quality the player reports after the change, or Auto when the player has already
     * been released.
     */
    fun setVideoQuality(videoQuality: VideoQuality): VideoQuality {
        val currentVideoQuality = player
            ?.setVideoQuality(videoQuality)
        return currentVideoQuality ?: VideoQuality.Auto
    }

    fun stopAndRelease() {
        // Stops and clears the player while the reference is still set, then releases it and nulls
        // it, so later calls do nothing.
        stopPlayer()
        player?.release()
        player = null
    }

    fun stopPlayer() {
        player?.apply {
            stopPlayer()
            resetStates()
            clearMediaItems()
        }
    }
}
