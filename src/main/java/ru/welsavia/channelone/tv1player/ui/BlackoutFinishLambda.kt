package ru.welsavia.channelone.tv1player.ui

import kotlinx.coroutines.CoroutineScope
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent

/**
 * Emits one BlackoutFinish carrying the flag captured at construction; the counterpart of
 * BlackoutStartLambda.
 */
internal class BlackoutFinishLambda(
    private val viewModel: ValvoroTVPlayerViewModel,
    private val isNeedHideBlackoutMessage: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.mutableUiEvents.emit(PlayerUiEvent.BlackoutFinish(isNeedHideBlackoutMessage))
    }
}
