package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.ui.VideoPlayer

/**
 * The player as the host app sees it (handed over in ValvoroTVPlayerListener.onInitValvoroTVPlayer):
 * its playback state, and pause and resume. ValvoroTVPlayerView extends it with the full player
 * contract.
 */
interface ValvoroTvPlayerApi {
    val state: VideoPlayer.State
    fun pause()
    fun resume()
}
