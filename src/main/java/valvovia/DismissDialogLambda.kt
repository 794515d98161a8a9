/*
 * Suspending block that emits PlayerUiEvent.DismissDialog into the view model's mutableUiEvents,
 * ignoring the scope it is given.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

class DismissDialogLambda(val viewModel: ValvoroTVPlayerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableUiEvents.emit(PlayerUiEvent.DismissDialog)
    }
}
