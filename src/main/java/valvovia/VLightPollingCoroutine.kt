/*
 * Loops until its scope stops being active. After each 60-second wait it asks for the current
 * stream URL, and when a switch is needed to a URL that differs from pendingToken, it
 * reinitialises the player on the main dispatcher.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import ru.welsavia.channelone.tv1player.entities.VLightConfig
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

/** Раз в 60 с запрашивает VLight и переключает URL, если это требуется. */
internal suspend fun CoroutineScope.pollVLight(
    viewModel: ValvoroTVPlayerViewModel,
    config: VLightConfig,
) {
    while (true) {
        if (!isActive) break
        delay(60000L)
        if (!isActive) break
        val fetchResult = viewModel.getActualUrlConfigFromVLight(config)
        val url = fetchResult.url
        if (fetchResult.needToSwitch && url != null && viewModel.pendingToken != url) {
            // Recording the URL before the switch means a later poll returning the same URL skips
            // it.
            viewModel.pendingToken = url
            withContext(Dispatchers.Main) { viewModel.reInitializePlayerFromRemoteConfig(url) }
        }
    }
}
