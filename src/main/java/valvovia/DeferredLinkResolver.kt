/*
 * Reads the stored deferred link, turns it into DeepLinkParams through the view model, logs the
 * pair and hands the result to the callback. Cleanup runs after either outcome.
 */
package valvovia

import gpm.tnt_premier.deeplink.businesslayer.DeferredLinks
import gpm.tnt_premier.deeplink.presentationlayer.models.DeeplinkViewModel
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams

/**
 * Обрабатывает deferred deeplink: получает ссылку, разбирает её
 * и передаёт полученные параметры в callback.
 */
class DeferredLinkResolver(
    private val viewModel: DeeplinkViewModel,
    private val callback: (DeepLinkParams) -> Unit,
) {

    suspend fun resolve() {
        try {
            val deferredLink = DeferredLinks.getLink()

            val params = viewModel.resolveDeepLink(deferredLink)

            DeeplinkViewModel.log.message(
                "Parse deferredLink[$deferredLink] -> params[$params]"
            )

            callback(params)
        } catch (exception: Throwable) {
            DeeplinkViewModel.log.error(exception)
            // Any Throwable from fetching, parsing or the callback lands here. So the callback can
            // run twice: once with the real params, then again with Unknown.
            callback(DeepLinkParams.Unknown)
        }
        DeferredLinks.clear()
    }
}
