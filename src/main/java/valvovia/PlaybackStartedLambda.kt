package valvovia

import kotlinx.coroutines.CoroutineScope
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

/**
 * Run once the player is started on a data source: the welcome message (logo) gives way to the
 * video.
 */
class PlaybackStartedLambda(
    private val viewModel: ValvoroTVPlayerViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableUiEvents.emit(PlayerUiEvent.HideValvoroWelcomeMessage)
    }
}
