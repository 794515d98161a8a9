package valvovia

import kotlinx.coroutines.CoroutineScope
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

/**
 * The live counterpart of DvrStreamSetup: plays the resolved live streams again, or fetches the
 * orbit and stream info when there are none.
 */
class LiveModeSetupLambda(
    private val viewModel: ValvoroTVPlayerViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableUiEvents.emit(PlayerUiEvent.ShowProgressBar)
        if (viewModel.player == null) {
            viewModel.createPlayer()
        }
        val liveStream = viewModel.liveStreamInfoResolver?.liveStreamData
        if (liveStream != null && liveStream.hasStreams()) {
            viewModel.startPlayback(isAutoPlay = true)
        } else {
            viewModel.fetchOrbitAndStreamInfo()
        }
    }
}
