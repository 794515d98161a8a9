/*
 * Sends a ShowQualityDialog event through the view model's mutableUiEvents, carrying the available
 * video properties and the selected quality given at construction.
 */
package valvovia

import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.VideoProperties
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

class QualityDialogEmitter(
    val viewModel: ValvoroTVPlayerViewModel,
    val availableQualities: List<VideoProperties>,
    val selectedQuality: Quality,
) {
    /**
     * Suspends for as long as mutableUiEvents.emit does.
     */
    suspend fun emit() {
        viewModel.mutableUiEvents.emit(
            PlayerUiEvent.ShowQualityDialog(
                availableQualities = availableQualities,
                currentQuality = selectedQuality,
            )
        )
    }
}
