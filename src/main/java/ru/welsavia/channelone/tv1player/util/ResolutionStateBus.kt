/*
 * Keeps the latest VideoResolutionState, starting as Empty, in a StateFlow that any code can
 * collect read-only, while only this module can post new states.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.welsavia.channelone.tv1player.player.VideoResolutionState

object ResolutionStateBus {
    private val mutableResolutionState :MutableStateFlow<VideoResolutionState>  = MutableStateFlow(VideoResolutionState.Empty)
    val resolutionState = mutableResolutionState.asStateFlow()

    internal fun postResolutionState( state: VideoResolutionState){
        mutableResolutionState.value = state
    }
}
