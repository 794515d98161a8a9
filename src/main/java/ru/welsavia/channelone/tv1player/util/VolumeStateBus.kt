/*
 * Holds the latest VolumeState, starting at VolumeState.Empty, for any number of observers.
 * postVolumeState overwrites it, StateFlow skips a value equal to the current one, and late
 * collectors receive only the latest state.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.welsavia.channelone.tv1player.player.VolumeState

object VolumeStateBus {

    private val mutableVolumeState = MutableStateFlow<VolumeState>(VolumeState.Empty)
    val volumeState: StateFlow<VolumeState> = mutableVolumeState.asStateFlow()

    internal fun postVolumeState(state: VolumeState) {
        mutableVolumeState.value = state
    }
}
