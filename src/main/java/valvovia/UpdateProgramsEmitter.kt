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
        val flow = model.h0
        // Programs are read from y0 when invoked, so each run sends the value current at that
        // moment.
        val programs = PlayerUiEvent.UpdatePrograms(model.y0)
        flow.emit(programs)
    }
}
