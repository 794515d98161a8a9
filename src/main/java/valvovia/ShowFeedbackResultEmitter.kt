/*
 * Suspending action that emits a ShowFeedbackResultInfo event, built with true and an empty
 * string, on the player view model's mutable UI events.
 */
package valvovia

import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

class ShowFeedbackResultEmitter(
    private val viewModel: ValvoroTVPlayerViewModel
) {
    suspend operator fun invoke() {
        viewModel.mutableUiEvents.emit(
            PlayerUiEvent.ShowFeedbackResultInfo(true, "")
        )
    }
}
