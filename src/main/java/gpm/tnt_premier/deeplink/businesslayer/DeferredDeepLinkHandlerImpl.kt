/*
 * Turns AppsFlyer deep-link callbacks into a Flow. init subscribes with the SDK, and each result
 * emits its link value, or null, into a flow that replays the latest emission. linkFlow gives
 * collectors only non-null values, and clear drops the replayed one.
 */
package gpm.tnt_premier.deeplink.businesslayer

import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult

import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull

class DeferredDeepLinkHandlerImpl @Inject constructor() : DeferredDeepLinkHandler {

    private val _linkFlow = MutableSharedFlow<String?>(replay = 1)
    override fun linkFlow(): Flow<String> = _linkFlow.asSharedFlow().filterNotNull()

    override fun init() {
        AppsFlyerLib.getInstance().subscribeForDeepLink { result ->
            logger.message("onInstallConversionDataLoaded result = ${result.status}")
            when (result.status) {
                DeepLinkResult.Status.FOUND -> _linkFlow.tryEmit(result.deepLink?.deepLinkValue)
                // A null emission replaces any replayed link, so new collectors get nothing until
                // another link arrives.
                DeepLinkResult.Status.NOT_FOUND -> _linkFlow.tryEmit(null)
                else -> _linkFlow.tryEmit(null)
            }
        }
    }

    override fun clear() {
        _linkFlow.resetReplayCache()
    }

    companion object {
        val logger: AbstractLog = Logger.createLogger("DeferredDeepLinkHandler")
    }
}
