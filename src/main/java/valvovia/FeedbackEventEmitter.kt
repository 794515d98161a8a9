/*
 * Emits two player UI events in order on the view model's mutable event stream: feedback button
 * enable, then show feedback result info.
 */
package valvovia

import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

class FeedbackEventEmitter(
    private val viewModel: ValvoroTVPlayerViewModel,
) {
    suspend fun emitFeedbackEvents() {
        viewModel.mutableUiEvents.emit(PlayerUiEvent.FeedbackButtonEnable)
        viewModel.mutableUiEvents.emit(PlayerUiEvent.ShowFeedbackResultInfo(false, ""))
    }
}
