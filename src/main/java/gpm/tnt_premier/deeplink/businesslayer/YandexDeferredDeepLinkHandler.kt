package gpm.tnt_premier.deeplink.businesslayer

import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.DeferredDeeplinkListener
import io.appmetrica.analytics.ValidationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Deferred deep link from AppMetrica (Yandex): the link the app was installed by, delivered once
 * after the first launch. Like [DeferredDeepLinkHandlerImpl], the latest result is replayed and a
 * miss or an error replaces an earlier link with null.
 */
class YandexDeferredDeepLinkHandler : DeferredDeepLinkHandler {

    private val _linkFlow = MutableSharedFlow<String?>(replay = 1)

    override fun linkFlow(): Flow<String> = _linkFlow.asSharedFlow().filterNotNull()

    override fun init() {
        try {
            AppMetrica.requestDeferredDeeplink(object : DeferredDeeplinkListener {
                override fun onDeeplinkLoaded(deeplink: String) {
                    logger.message("onDeeplinkLoaded deeplink = $deeplink")
                    _linkFlow.tryEmit(deeplink)
                }

                override fun onError(error: DeferredDeeplinkListener.Error, referrer: String?) {
                    logger.message("onError error = $error, referrer = $referrer")
                    _linkFlow.tryEmit(null)
                }
            })
        } catch (e: ValidationException) {
            // AppMetrica was not activated (AppMetricaTracker skips it without an API key): no
            // deferred link, as with an error.
            logger.message("requestDeferredDeeplink error = ${e.message}")
            _linkFlow.tryEmit(null)
        }
    }

    override fun clear() {
        _linkFlow.resetReplayCache()
    }

    companion object {
        val logger: AbstractLog = Logger.createLogger("YandexDeferredDeepLinkHandler")
    }
}
