/*
 * Emits a ShowErrorDialog UI event with the error id, the optional description and the
 * configuration's close-activity-on-negative flag; this suspends while the emit waits.
 */
package valvovia

import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

internal suspend fun ValvoroTVPlayerViewModel.showErrorDialog(
    errorId: ErrorId,
    description: String?
) {
    mutableUiEvents.emit(
        PlayerUiEvent.ShowErrorDialog(
            errorId,
            description,
            playerConfiguration.isCloseActivityWhenNegative
        )
    )
}
