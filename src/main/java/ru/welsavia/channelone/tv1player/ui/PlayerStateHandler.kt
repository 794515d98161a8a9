/*
 * Forwards each player state change to the optional state listener. When playback has ended, it
 * plays the next program for VOD content or stops the player for any other content type. Empty
 * states are ignored and reach no listener.
 */
package ru.welsavia.channelone.tv1player.ui

import ru.welsavia.channelone.tv1player.player.PlayerState

internal class PlayerStateHandler(private val viewModel: ValvoroTVPlayerViewModel) {
    suspend operator fun invoke(state: PlayerState) {
        when (state) {
            is PlayerState.Empty -> {
                return
            }
            is PlayerState.PlayerStateChanged -> {
                viewModel.listeners.playerStateListener?.onStateChanged(
                    state.contentType.state,
                    state.contentType,
                )
                // Only ENDED leads to further action; every other state returns right after the
                // listener call.
                if (state.contentType.state == VideoPlayer.State.ENDED) {
                    if (state.contentType is VideoPlayer.ContentType.VOD) {
                        viewModel.playNextProgram()
                    } else {
                        viewModel.stopPlayer()
                    }
                    return
                } else {
                    return
                }
            }
        }
    }
}
