/*
 * Prepares DVR playback for the view model. With no DVR streams URL it reports an error and falls
 * back to live mode. Otherwise it makes sure a player exists, selects the program at the target
 * position, and either starts playback or collects stream info first.
 */
package ru.welsavia.channelone.tv1player.ui

import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent

internal class DvrStreamSetup(
    private val viewModel: ValvoroTVPlayerViewModel,
) {
    suspend fun setup() {
        viewModel.mutableUiEvents.emit(PlayerUiEvent.ShowProgressBar)

        val dvrStreamsApiUrl = viewModel.playerConfiguration.streamsApiDvrUrl
        if (dvrStreamsApiUrl == null) {
            viewModel.processError(ErrorId.LS, "Failed to get DVR stream")
            viewModel.switchContentMode(ContentMode.Live)
            return
        }

        if (viewModel.player == null) {
            viewModel.createPlayer()
        }

        // Without a saved DVR position, the current program's start in seconds becomes
        // milliseconds, so 1700 gives 1700000.
        val targetPositionMs = viewModel.catchUpPositionManager.dvrPositionMs
            ?: (viewModel.mutableProgram.value.period.startTime * 1000)

        viewModel.updateCurrentProgram(
            viewModel.epgProvider?.getProgramByTimestampSec(timestampSec = targetPositionMs / 1000)
        )

        val dvrMultiSources = viewModel.liveStreamInfoResolver?.dvrStreamData?.urlsQueue

        if (dvrMultiSources.isNullOrEmpty()) {
            viewModel.collectStreamInfo()
        } else {
            viewModel.startPlayback(isAutoPlay = true)
        }
    }
}
