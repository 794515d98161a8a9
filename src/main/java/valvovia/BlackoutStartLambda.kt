/*
 * Suspend callback that ignores the scope it is given and emits a BlackoutStart event carrying the
 * captured flag into the view model's mutableUiEvents flow.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

class BlackoutStartLambda(
    private val viewModel: ValvoroTVPlayerViewModel,
    private val blackoutEnabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.mutableUiEvents.emit(PlayerUiEvent.BlackoutStart(blackoutEnabled))
    }

}
