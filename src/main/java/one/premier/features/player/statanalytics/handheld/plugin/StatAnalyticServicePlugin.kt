/*
 * Watches the service's player and turns two playback milestones into plugin events. On every
 * media item transition it cancels the end-of-item messages scheduled before and, for an
 * ExoPlayer, schedules one per playlist item on the main looper that sends
 * COMMAND_VIDEO_WATCHED_TILL_END. A transition caused by repeat also sends
 * COMMAND_VIDEO_PLAYED_AGAIN. The messages list is the state carried between transitions so that
 * old messages can be cancelled.
 */
package one.premier.features.player.statanalytics.handheld.plugin

import android.os.Looper

import androidx.compose.runtime.internal.StabilityInferred
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.PlayerMessage

import ru.renritec.player.core.PlaybackService
import ru.renritec.player.core.plugin.PlayerServicePlugin

@StabilityInferred(parameters = 0)
class StatAnalyticServicePlugin : PlayerServicePlugin(), Player.Listener {

    /**
     * Held so the next transition can cancel them, since setDeleteAfterDelivery(false) keeps them
     * scheduled after delivery.
     */
    private val messages = mutableListOf<PlayerMessage>()

    override fun onInit(playbackService: PlaybackService) {
        super.onInit(playbackService)
        // If player is null no listener is added and this plugin sends no events.
        player?.addListener(this)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super<Player.Listener>.onMediaItemTransition(mediaItem, reason)
        // Cancelling first keeps a three-item playlist at three messages after a second transition
        // instead of six.
        messages.forEach {
            it.cancel()
        }
        messages.clear()
        (player as? ExoPlayer)?.let { exoPlayer ->
            for (i in 0 until exoPlayer.mediaItemCount) {
                // Delivered when playback reaches the end of the media item at index i
                val message = exoPlayer.createMessage { _, _ ->
                    sendPluginEvent(StatAnalyticPlugin.COMMAND_VIDEO_WATCHED_TILL_END)
                }
                    .setLooper(Looper.getMainLooper())
                    .setPosition(i, Long.MIN_VALUE)
                    .setDeleteAfterDelivery(false)
                    .send()
                messages.add(message)
            }
        }
        // The null check skips a repeat transition that reports no item.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT && mediaItem != null) {
            sendPluginEvent(StatAnalyticPlugin.COMMAND_VIDEO_PLAYED_AGAIN)
        }
    }

    /**
     * Only forwards to the default listener method; metadata changes trigger no events.
     */
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        super<Player.Listener>.onMediaMetadataChanged(mediaMetadata)
    }
}
