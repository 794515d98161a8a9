/*
 * The view model's states: Loading, Ready holding a remote config, and two buffering outcomes,
 * resume and timeout.
 */
package ru.welsavia.channelone.tv1player.ui

import ru.welsavia.channelone.tv1player.api.entries.RemoteConfig

sealed interface ViewModelState {

    object Loading : ViewModelState

    data class Ready(val data: RemoteConfig) : ViewModelState

    object BufferingResume : ViewModelState

    object BufferingTimeout : ViewModelState
}
