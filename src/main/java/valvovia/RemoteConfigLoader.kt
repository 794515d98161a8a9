/*
 * Fetches the remote player config and hands it to the view model. It resets session values,
 * resolves the source URL, parses it with the SDK version added and, if that fails, without it,
 * then maps the result to an error id or loads the config on the main thread. The loading flag is
 * cleared on every path.
 */
package valvovia

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheUtils
import ru.welsavia.channelone.tv1player.ui.ConfigLoader
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel
import ru.welsavia.channelone.tv1player.util.ConfigParser.ParserResult
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.UrlModifier

class RemoteConfigLoader(
    private val viewModel: ValvoroTVPlayerViewModel,
    private val sourceUrl: String,
) {
    suspend fun load() {
        try {
            MustacheUtils.regenerateSessionId()
            MustacheUtils.regeneratePR()
            val validUrl = viewModel.apiMustacheResolver.createValidUrl(sourceUrl)
            val parserUrl = UrlModifier.addSdkVersionToUrl(validUrl)
            // Holds the URL that was parsed last, so the loader gets the URL the config actually
            // came from.
            val usedUrl = Ref.ObjectRef<String>().apply { element = parserUrl }
            var result = viewModel.configParser.parse(parserUrl, viewModel.apiMustacheResolver)
            // Falls back to the URL without the SDK version
            if (result !is ParserResult.Finish) {
                usedUrl.element = validUrl
                // Only the second attempt's result is reported when both fail.
                result = viewModel.configParser.parse(validUrl, viewModel.apiMustacheResolver)
            }
            viewModel.configLoading.set(false)
            when (result) {
                is ParserResult.IncorrectUrlError -> viewModel.processError(ErrorId.API0IU, null)
                is ParserResult.ParserError -> viewModel.processError(ErrorId.API0DE, null)
                is ParserResult.NetworkError -> viewModel.processError(ErrorId.API0NW, null)
                is ParserResult.Finish -> {
                    val remoteConfig = result.config.result?.config
                    // A finished parse without a config is reported with the same id as a parser
                    // error.
                    if (remoteConfig == null) {
                        viewModel.processError(ErrorId.API0DE, null)
                    }
                    remoteConfig?.let { config ->
                        withContext(Dispatchers.Main) {
                            with(ConfigLoader(viewModel, config, config)) { viewModel.load(this@withContext, usedUrl.element) }
                        }
                    }
                }
            }
        } catch (error: CancellationException) {
            // Cancellation is logged only; no error is sent to the view model.
            Loggi.e("CANCELLED_INIT", error)
        } catch (error: Exception) {
            viewModel.configLoading.set(false)
            Loggi.e("GET_REMOTE_CONFIG_ERROR ", error)
            viewModel.processError(ErrorId.API0NW, null)
        } finally {
            // Runs after cancellation too, so the flag is cleared then as well.
            viewModel.configLoading.set(false)
        }
    }
}
