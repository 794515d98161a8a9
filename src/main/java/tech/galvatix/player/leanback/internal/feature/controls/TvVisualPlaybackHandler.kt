/*
 * Lets shared playback code pause and resume an UmaExoPlayer on TV, where the player is never
 * reported as being in the background.
 */
package tech.galvatix.player.leanback.internal.feature.controls

import tech.galvatix.player.internal.feature.controls.VisualPlaybackHandler
import tech.galvatix.player.internal.feature.playback.UmaExoPlayer

internal class TvVisualPlaybackHandler(private val umaExoPlayer: UmaExoPlayer) : VisualPlaybackHandler {
    /**
     * Always false, so callers never take their background path on TV.
     */
    override val isInBackground: Boolean
        get() = false

    /**
     * Pausing calls stop on the player, and play calls prepare to bring it back.
     */
    override fun pause() {
        umaExoPlayer.stop()
    }

    override fun play() {
        umaExoPlayer.prepare()
    }
}
