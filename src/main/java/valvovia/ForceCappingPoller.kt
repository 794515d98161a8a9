package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.welsavia.channelone.tv1player.api.entries.ForceCappingResult
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel
import ru.welsavia.channelone.tv1player.util.CappingUtils

class ForceCappingPoller(
    private val contentId: String,
    private val delayMillis: Long,
    private val viewModel: ValvoroTVPlayerViewModel,
) {
    /**
     * The capping state collection runs in its own child coroutine, so the first fetch does not
     * wait for it. Fetches
     * then repeat every delayMillis until the scope is cancelled.
     */
    suspend fun CoroutineScope.poll() {
        launch {
            ValvoroPlayerCollector(2, viewModel)(this)
        }

        if (!isActive) return

        var forceCapping: ForceCappingResult.Config? = CappingUtils.fetchForceCapping(contentId)
        while (true) {
            // A null result is skipped and polling continues.
            if (forceCapping != null && isActive) {
                withContext(Dispatchers.Main) {
                    // The !! is needed because a var captured in a lambda cannot be smart-cast.
                    viewModel.handleForceCapping(forceCapping!!)
                }
            }

            delay(delayMillis)

            if (!isActive) break

            forceCapping = CappingUtils.fetchForceCapping(contentId)
        }
    }
}
