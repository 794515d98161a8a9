/*
 * Broadcasts VodState events only to current collectors. With no replay and one extra buffer slot,
 * tryEmit drops a state when that slot is still full, and states posted while nobody collects are
 * lost.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.welsavia.channelone.tv1player.player.VodState

object VodStateBus {

    private val mutableVodState = MutableSharedFlow<VodState>(replay = 0, extraBufferCapacity = 1)
    val vodState: SharedFlow<VodState> = mutableVodState.asSharedFlow()

    internal fun postVodState(state: VodState) {
        mutableVodState.tryEmit(state)
    }
}
