package valvovia

import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.ui.ContentMode
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

/**
 * Lambda-like suspend function that emits a ContentModeChanged event.
 * Constructed with the view model and the desired content mode.
 */
class ContentModeEmitter(
    private val model: ValvoroTVPlayerViewModel,
    private val mode: ContentMode,
) {
    suspend fun emitContentMode() {
        // The mode is fixed at construction, so every call emits an equal event.
        model.mutableUiEvents.emit(PlayerUiEvent.ContentModeChanged(mode))
    }
}
