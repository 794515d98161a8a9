/*
 * Shares the latest PlayerQualityState across the process, starting at Empty.
 * postPlayerQualityState replaces the value, and collectors see only the newest state.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.welsavia.channelone.tv1player.player.PlayerQualityState

internal object PlayerQualityStateBus {

    private val mutablePlayerQualityState = MutableStateFlow<PlayerQualityState>(PlayerQualityState.Empty)
    val playerQualityState: StateFlow<PlayerQualityState> = mutablePlayerQualityState.asStateFlow()

    internal fun postPlayerQualityState(state: PlayerQualityState) {
        mutablePlayerQualityState.value = state
    }
}
