/*
 * Holds a single current subtitle state that starts at Empty.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.welsavia.channelone.tv1player.player.PlayerSubtitleState

/**
 * Player subtitle state bus
 *
 * Provides a state flow of PlayerSubtitleState events
 */
internal object PlayerSubtitleStateBus {

    private val mutablePlayerSubtitleState = MutableStateFlow<PlayerSubtitleState>(PlayerSubtitleState.Empty)
    val playerSubtitleState: StateFlow<PlayerSubtitleState> = mutablePlayerSubtitleState.asStateFlow()

    /**
     * Posting a state equal to the current one does not notify collectors, because StateFlow
     * compares by equality.
     */
    internal fun postPlayerSubtitleState(state: PlayerSubtitleState) {
        mutablePlayerSubtitleState.value = state
    }
}
