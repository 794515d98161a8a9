/*
 * Broadcasts MetadataState with a replay of one, so new collectors get the last value. There is no
 * initial value, and equal repeats are not dropped.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.welsavia.channelone.tv1player.player.MetadataState

internal object MetadataStateBus {

    private val mutableMetadataState = MutableSharedFlow<MetadataState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val metadataState: SharedFlow<MetadataState> =
        mutableMetadataState.asSharedFlow()

    internal fun postMetadataState(state: MetadataState) {
        // With DROP_OLDEST, tryEmit always succeeds, so its result is not checked.
        mutableMetadataState.tryEmit(state)
    }
}
