package valvovia

import kotlinx.coroutines.CoroutineScope
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

/**
 * Emits the view model's current programs as a [PlayerUiEvent.UpdatePrograms] event.
 */
class UpdateProgramsEmitter(
    val model: ValvoroTVPlayerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = model.mutableUiEvents
        // Programs are read from programQueue when invoked, so each run sends the value current at that
        // moment.
        val programs = PlayerUiEvent.UpdatePrograms(model.programQueue)
        flow.emit(programs)
    }
}
