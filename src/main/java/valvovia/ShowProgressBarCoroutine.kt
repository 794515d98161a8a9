/*
 * Emits ShowProgressBar into the view model's UI event flow, suspending until emit returns.
 */
package valvovia

import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

suspend fun showProgressBarCoroutine(
    viewModel: ValvoroTVPlayerViewModel
) {
    viewModel.mutableUiEvents.emit(
        PlayerUiEvent.ShowProgressBar
    )
}
