/*
 * Emits the show-recorded-broadcasts event into the view model's mutable UI events, suspending for
 * as long as emit does.
 */
package valvovia

import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

/** Показать список записанных трансляций */
internal suspend fun ValvoroTVPlayerViewModel.showRecordedBroadcasts() {
  mutableUiEvents.emit(PlayerUiEvent.ShowRecordedBroadcasts)
} // fun
