package ru.renritec.adsdk.sdk.internal.common.util

import androidx.media3.common.Player

/**
 * Ждет, пока плеер начнет проигрывание, затем снимает себя с плеера и вызывает [onEvent].
 */
internal class PlayingStateListener(
    private val player: Player,
    private val onEvent: () -> Unit,
): Player.Listener {
    /**
     * Both callbacks check player.isPlaying rather than the argument, so whichever event first
     * sees playback detaches and fires onEvent.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (player.isPlaying) {
            player.removeListener(this)
            onEvent()
        }
    }
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (player.isPlaying) {
            player.removeListener(this)
            onEvent()
        }
    }
}
