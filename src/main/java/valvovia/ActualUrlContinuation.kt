package valvovia

import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

// Continuation of the view model's getActualUrlConfigFromVLight call.
class ActualUrlContinuation(
    private val viewModel: ValvoroTVPlayerViewModel,
) {
    /**
     * The only argument is null, and the result is returned unchanged.
     */
    suspend fun run(): Any? = viewModel.getActualUrlConfigFromVLight(null)
}
