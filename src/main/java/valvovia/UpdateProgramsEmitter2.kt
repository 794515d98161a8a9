package valvovia

import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

class UpdateProgramsEmitter2 constructor(
    private val viewModel: ValvoroTVPlayerViewModel,
) {

    suspend fun emit() {
        // Emits an UpdatePrograms event carrying the view model's current programQueue value.
        viewModel.mutableUiEvents.emit(PlayerUiEvent.UpdatePrograms(viewModel.programQueue))
    }

}
