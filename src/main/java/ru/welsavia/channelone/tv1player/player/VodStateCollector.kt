/*
 * Handles VOD list events. Picking a program or returning to live first hides the
 * recorded-broadcasts view and calls releaseProgramIsDisabled on it, then starts VOD or live
 * playback. Closing the list resumes playback.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.util.hide

internal suspend fun ValvoroTVPlayerFragment.onVodState(vodState: VodState) {
    when (vodState) {
        is VodState.Empty -> {}
        is VodState.SelectedProgramChanged -> {
            recordedBroadcastsView?.hide()
            recordedBroadcastsView?.releaseProgramIsDisabled()
            viewModel.startVodPlayback(vodState.program, true)
        }

        is VodState.ReturnToLive -> {
            recordedBroadcastsView?.hide()
            recordedBroadcastsView?.releaseProgramIsDisabled()
            viewModel.switchToLive()
        }

        is VodState.VodListClosed -> {
            viewModel.resumePlayback()
        }
    }
}
