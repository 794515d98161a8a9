package valvovia

import kotlinx.coroutines.CoroutineScope
import ru.welsavia.channelone.tv1player.providers.AdFoxProvider
import ru.welsavia.channelone.tv1player.api.RetrofitSimpleClient
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel
import ru.welsavia.channelone.tv1player.util.CappingUtils

/**
 * Coroutine bodies run for a [ValvoroTVPlayerViewModel]; [kind] selects which:
 *
 * - 0 — collects the view model's current program (never completes);
 * - 1 — updates the AdFox lpdid from the configured URL;
 * - otherwise — collects the capping state (never completes).
 */
class ValvoroPlayerCollector(
    private val kind: Int,
    private val viewModel: ValvoroTVPlayerViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Branch 0 and the default branch suspend inside collect. Cancelling the calling scope is
        // how they stop.
        when (kind) {
            0 -> {
                viewModel.currentProgram.collect { program ->
                    // While the presenter is null, the program is ignored and the base timestamp
                    // keeps its old value.
                    viewModel.videoPanelPresenter?.setBaseTimestamp(program.period.startTime)
                }
            }
            1 -> {
                // Reads the URL from the configuration at call time, so a changed configuration is
                // picked up on the next run.
                val url = viewModel.playerConfiguration.adfoxGetIdUrl
                val client = RetrofitSimpleClient.getClient()
                AdFoxProvider.updateLpdid(url, client)
            }
            else -> {
                CappingUtils.state.collect(CappingStateCollector(viewModel))
            }
        }
    }
}
