/*
 * A coroutine body that emits one AdClick UI event carrying the captured ad id into the player
 * view model's mutable event flow.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

class SendAdClickEventLambda(
    private val viewModel: ValvoroTVPlayerViewModel,
    private val adId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.mutableUiEvents.emit(PlayerUiEvent.AdClick(adId))
    }
}
