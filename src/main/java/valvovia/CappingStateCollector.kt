package valvovia

import kotlinx.coroutines.flow.FlowCollector
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel
import ru.welsavia.channelone.tv1player.util.CappingUtils.CappingState

/**
 * Reports the force-capping config's request errors to the view model's API error tracking; null
 * (no error recorded) is skipped.
 */
class CappingStateCollector(
    private val viewModel: ValvoroTVPlayerViewModel,
) : FlowCollector<CappingState?> {

    override suspend fun emit(value: CappingState?) {
        when (value) {
            is CappingState.ParseResponseError -> viewModel.trackApiParseError(value.url, value.ex)
            is CappingState.RequestHttpErrorCode -> viewModel.trackApiHttpError(value.code, value.url, value.ex)
            null -> Unit
        }
    }
}
