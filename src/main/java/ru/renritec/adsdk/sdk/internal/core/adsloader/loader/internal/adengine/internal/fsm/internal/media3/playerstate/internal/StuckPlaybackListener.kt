/*
 * Maps Media3 playback states onto the handler's stuck timer: entering buffering starts it, while
 * idle, ready and ended each cancel the check.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.internal

import androidx.media3.common.Player
import valvovia.StuckHandler

/**
 * Слушатель состояния воспроизведения контента
 */
internal class StuckPlaybackListener(private val handler: StuckHandler) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // The four branches cover all Media3 playback states.
        when (playbackState) {
            Player.STATE_IDLE -> {
                handler.cancelStuckCheck()
            }

            Player.STATE_BUFFERING -> {
                // Runs on every entry into buffering, so each rebuffer starts a new stall check.
                handler.startStuckTimer()
            }

            // Ready means playback can go on, so a pending stall check is cancelled.
            Player.STATE_READY -> {
                handler.cancelStuckCheck()
            }

            Player.STATE_ENDED -> {
                handler.cancelStuckCheck()
            }
        }
    }
}
