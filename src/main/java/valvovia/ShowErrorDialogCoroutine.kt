/*
 * Emits one ShowErrorDialog event with ErrorId.LS and the given message on the view model's UI
 * event stream. The close-on-negative flag is read from the player configuration at the moment
 * invoke runs.
 */
package valvovia

import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

class ShowErrorDialogCoroutine(
    private val viewModel: ValvoroTVPlayerViewModel,
    private val message: String?,
) {
    suspend operator fun invoke() {
        viewModel.mutableUiEvents.emit(
            PlayerUiEvent.ShowErrorDialog(
                ErrorId.LS,
                message,
                viewModel.playerConfiguration.isCloseActivityWhenNegative,
            )
        )
    }
}
