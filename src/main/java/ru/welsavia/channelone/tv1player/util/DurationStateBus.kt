/*
 * Keeps the latest DurationState for the whole process, starting at Empty. Producers post through
 * postDurationState, and collectors read the StateFlow, which keeps only the newest value and
 * skips equal repeats.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.welsavia.channelone.tv1player.player.DurationState

internal object DurationStateBus {

    private val mutableDurationState = MutableStateFlow<DurationState>(DurationState.Empty)
    val durationState: StateFlow<DurationState> = mutableDurationState.asStateFlow()

    internal fun postDurationState(state: DurationState) {
        mutableDurationState.value = state
    }
}
