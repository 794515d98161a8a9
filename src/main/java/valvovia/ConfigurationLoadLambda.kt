package valvovia

import kotlinx.coroutines.CoroutineScope
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel
import ru.welsavia.channelone.tv1player.util.VLightUtils

/**
 * Loads the remote config: the VLight access token gives the reserve links, which are polled from
 * now on and may name another config URL to load instead of the given one.
 */
class ConfigurationLoadLambda(
    private val viewModel: ValvoroTVPlayerViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vLightConfig = VLightUtils.getAndDecodeToken(viewModel.accessToken, viewModel.apiMustacheResolver)
        viewModel.setupReserveFlagJob(vLightConfig)
        var configUrl = viewModel.remoteConfigUrl
        if (vLightConfig != null) {
            val result = viewModel.getActualUrlConfigFromVLight(vLightConfig)
            val url = result.url
            if (result.needToSwitch && url != null) {
                viewModel.pendingToken = url
                configUrl = url
            }
        }
        RemoteConfigLoader(viewModel, configUrl).load()
    }
}
