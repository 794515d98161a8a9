/*
 * Mirrors player events into CorePlayer by keeping its string playback state, its media queue, its
 * current index and its aspect ratio in line with the player. When playback ends, it stores the
 * state from before the end and brings it back on the next state change.
 */
package ru.renritec.player.core

import android.annotation.SuppressLint
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.VideoSize
import ru.renritec.player.core.player.CorePlayer

class PlayerListenerImpl(
    private val corePlayer: CorePlayer,
) : Player.Listener {

    /**
     * Holds the state that was replaced by "end", or null when nothing is waiting to be restored.
     */
    private var pendingState : String? = null

    @SuppressLint("SwitchIntDef")
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_ENDED -> {
                // The "stub" state is never replaced by "end".
                if (corePlayer.playerState.value != "stub") {
                    pendingState = corePlayer.playerState.value
                    corePlayer.playerState.value = "end"
                }
            }

            else -> {
                // For example, "normal" becomes "end" when playback ends and goes back to "normal"
                // on the next state change, while a stored "video_end" is turned into "normal".
                when (pendingState) {
                    null -> {}
                    "video_end" -> corePlayer.playerState.value = "normal"
                    else -> corePlayer.playerState.value = pendingState!!
                }
                pendingState = null
            }
        }
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        super.onTimelineChanged(timeline, reason)
        // The queue is rebuilt in full on every timeline change, covering indices 0 up to
        // mediaItemCount minus 1.
        corePlayer.currentMediaQueue =
            buildList {
                for (i in 0 until corePlayer.mediaItemCount) {
                    add(corePlayer.getMediaItemAt(i))
                }
            }
        corePlayer.currentIndex = corePlayer.currentMediaItemIndex
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
        corePlayer.updateVideoAspectRatio()
    }
}
