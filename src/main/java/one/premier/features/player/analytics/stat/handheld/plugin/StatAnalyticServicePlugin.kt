/*
 * Detects two playback moments on the service side and reports them as plugin events. On every
 * media item transition it cancels the end-of-item messages from the last transition. It then
 * schedules a new message at the end of each item in the selected ExoPlayer's playlist, and each
 * message sends the watched-till-end command on the main looper. A transition caused by repeat
 * also sends the played-again command.
 */
package one.premier.features.player.analytics.stat.handheld.plugin

import android.content.Intent
import android.os.Looper

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.session.MediaSession

import ru.renritec.player.mediasession.PlaybackService
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerServicePlugin
import ru.renritec.player.merging.MergingPlayer

@OptIn(UnstableApi::class)
internal class StatAnalyticServicePlugin : MediaSessionPlayerServicePlugin(), Player.Listener {
    /**
     * Holds only the messages from the latest transition, so the next transition can cancel them.
     * Without this, messages would pile up and one item end could report several times.
     */
    private val scheduledMessages = mutableListOf<PlayerMessage>()

    override fun onInit(playbackService: PlaybackService, player: MergingPlayer) {
        super.onInit(playbackService, player)
        // Without this registration, onMediaItemTransition is never called and no events are sent.
        player.addListener(this)
    }

    override fun onInterceptMediaButtonEvent(
        session: MediaSession,
        controllerInfo: MediaSession.ControllerInfo,
        intent: Intent
    ): Boolean {
        // Returns true only while the player is idle, and false in every other state.
        return player.playbackState == Player.STATE_IDLE
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super<Player.Listener>.onMediaItemTransition(mediaItem, reason)
        scheduledMessages.forEach(PlayerMessage::cancel)
        scheduledMessages.clear()
        // Schedule a message at the end of every media item
        (player.selectedPlayer as? ExoPlayer)?.let { exoPlayer ->
            for (i in 0 until exoPlayer.mediaItemCount) {
                // One message per playlist index, so a playlist of 3 items gets 3 messages at
                // indexes 0, 1 and 2. setDeleteAfterDelivery(false) keeps a message after it
                // fires, so it can be delivered again if playback reaches that position again.
                val message = exoPlayer.createMessage { messageType, payload ->
                    sendPluginEvent(StatAnalyticPlugin.COMMAND_VIDEO_WATCHED_TILL_END)
                }.setLooper(Looper.getMainLooper())
                    .setPosition(i, C.TIME_END_OF_SOURCE)
                    .setDeleteAfterDelivery(false)
                    .send()
                scheduledMessages.add(message)
            }
        }
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT && mediaItem != null) {
            sendPluginEvent(StatAnalyticPlugin.COMMAND_VIDEO_PLAYED_AGAIN)
        }
    }
}
