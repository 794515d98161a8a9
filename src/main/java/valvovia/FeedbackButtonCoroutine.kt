/*
 * Runs as a coroutine that holds the player view model's feedback button disabled for
 * feedbackButtonDelayMs, reporting each change through the view model's UI event stream.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

class FeedbackButtonCoroutine(
    private val viewModel: ValvoroTVPlayerViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Disables the feedback button for a fixed time, then enables it again
        viewModel.feedbackButtonDisabled.set(true)
        viewModel.mutableUiEvents.emit(PlayerUiEvent.FeedbackButtonDisable)
        delay(viewModel.feedbackButtonDelayMs)
        viewModel.mutableUiEvents.emit(PlayerUiEvent.FeedbackButtonEnable)
        // The flag is raised before the disable event and lowered only after the enable event, so
        // it stays set for the whole window.
        viewModel.feedbackButtonDisabled.set(false)
    }
}
