/*
 * Process-wide PlayerState holder starting at Empty; posting replaces the value, and equal states
 * are not re-emitted.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.welsavia.channelone.tv1player.player.PlayerState

internal object PlayerStateBus {

    private val mutablePlayerState = MutableStateFlow<PlayerState>(PlayerState.Empty)
    val playerState: StateFlow<PlayerState> = mutablePlayerState.asStateFlow()

    internal fun postPlayerState(state: PlayerState) {
        mutablePlayerState.value = state
    }
}
