/*
 * Pushes a CatchupIsUnAvailable event into the view model's mutableUiEvents, suspending for as
 * long as emit does.
 */
package valvovia

import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

/**
 * Эмит событий
 *
 * */
suspend fun ValvoroTVPlayerViewModel.catchupUnavailable(){
    mutableUiEvents.emit(PlayerUiEvent.CatchupIsUnAvailable)
}
