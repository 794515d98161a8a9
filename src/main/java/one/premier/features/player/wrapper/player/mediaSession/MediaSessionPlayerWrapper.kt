/*
 * Wraps a MediaSessionPlayer so listeners are tracked by id and attached to it. It also exposes
 * next-item, subtitle, quality and speed controls through player helpers.
 */
package one.premier.features.player.wrapper.player.mediaSession

import androidx.media3.common.Player
import one.premier.base.player.data.TextTrackModel
import one.premier.base.player.quality.VideoQuality
import one.premier.base.player.utils.setTextTrack
import one.premier.base.player.utils.setVideoQuality
import one.premier.features.player.playbackspeed.PlaybackSpeedType
import one.premier.features.player.wrapper.player.PlayerWrapper
import ru.renritec.player.mediasession.MediaSessionPlayer

class MediaSessionPlayerWrapper(
    override val player: MediaSessionPlayer
) : PlayerWrapper() {

    override fun addListener(id: String, listener: Player.Listener) {
        super.addListener(id, listener)
        player.addListener(listener)
    }

    override fun stop() {
        // Stopping also empties the playlist.
        player.stop()
        player.clearMediaItems()
    }

    /**
     * The id is ignored, so every tracked listener is detached. The speed is also reset to
     * SPEED_DEFAULT so the next content does not keep the last speed.
     */
    override fun release(id: String?) {
        removeListener {
            player.removeListener(it)
        }
        player.clearMediaItems()
        setPlaybackSpeed(PlaybackSpeedType.SPEED_DEFAULT)
    }

    fun playNext() {
        player.seekToNextMediaItem()
    }

    fun setTextTrack(textTrackModel: TextTrackModel) {
        player.setTextTrack(textTrackModel)
    }

    fun disableSubtitles() {
        // Passing null turns the text track off.
        player.setTextTrack(null)
    }

    /**
     * A null result from the player helper is reported as VideoQuality.Auto.
     */
    fun setVideoQuality(videoQuality: VideoQuality): VideoQuality =
        player.setVideoQuality(videoQuality) ?: VideoQuality.Auto


    fun setPlaybackSpeed(playbackSpeed: PlaybackSpeedType) {
        player.setPlaybackSpeed(playbackSpeed.playbackSpeed)
    }
}
