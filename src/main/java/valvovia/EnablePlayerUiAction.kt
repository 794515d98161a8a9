/*
 * Emits PlayerUiEvent.EnableStreamPlayerUi into the view model's mutable UI event stream,
 * suspending for as long as emit does.
 */
package valvovia

import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

suspend fun ValvoroTVPlayerViewModel.enablePlayerUi() {
    mutableUiEvents.emit(
        value = PlayerUiEvent.EnableStreamPlayerUi
    )
}
