/*
 * Turns a link string into DeepLinkParams using a parser chosen by the factory, and turns those
 * params into target screens once the cached config emits. Links that need authorization send
 * signed-out users to sign-in, and all other links go through the phone mapping. Both parse
 * results and misses are logged under a shared tag.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.deeplink.businesslayer.DeepLinkParser
import gpm.tnt_premier.deeplink.presentationlayer.MapScreenParams
import gpm.tnt_premier.deeplink.presentationlayer.models.DeepLinkTargetScreens
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import io.reactivex.Single
import javax.inject.Inject

class DeepLinkInteractor @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val configInteractor: ConfigInteractor,
    private val deepLinkParserFactory: DeepLinkParser.Factory
) {

    /**
     * The mapper never reads the emitted AppConfig, so the cached config only decides when the
     * result is produced.
     */
    fun obtainScreenParams(params: DeepLinkParams): Single<List<DeepLinkTargetScreens>> {
        // Target screens are derived from cachedConfig, with authInteractor passed to the
        // mapper.
        return configInteractor.cachedConfig.map(
            screenParamsMapper(params, authInteractor)
        )
    }

    fun parseDeepLink(link: String): DeepLinkParams? {
        // The factory may return no parser for a link, and then the result is null.
        val parser = deepLinkParserFactory.create(link)
        // The log line is written even when nothing was parsed, and then it shows null params.
        return parser?.parse(link)
            .also { logger.message("Parse link[$link] -> params[$it]") }
    }

    /**
     * A link that needs authorization leads a signed-out user to sign-in; otherwise the phone
     * table of MapScreenParams picks the target.
     */
    private fun screenParamsMapper(
        params: DeepLinkParams,
        authInteractor: AuthInteractor,
    ): (AppConfig) -> List<DeepLinkTargetScreens> = {
        if (params.needAuthorization && !authInteractor.isUserAuthorized()) {
            // The sign-in check runs when the config emits, not when obtainScreenParams is called.
            listOf(DeepLinkTargetScreens.Auth)
        } else {
            // isTv is fixed to false, and the single chosen screen is wrapped in a one-element
            // list.
            listOf(MapScreenParams()(isTv = false, params = params))
        }
    }

    companion object {
        val logger: AbstractLog = Logger.createLogger("DeepLinkInteractor")
    }
}
