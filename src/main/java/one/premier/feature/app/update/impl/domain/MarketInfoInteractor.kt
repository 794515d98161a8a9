/*
 * Exposes whether a market app is installed and which store link to open. A deep link is
 * preferred, the HTTP link is the fallback, and the result is null when the repository has
 * neither. Both properties query the repository again on every read.
 */
package one.premier.feature.app.update.impl.domain

import one.premier.feature.app.update.entity.AppUpdateMarketLink
import one.premier.feature.app.update.impl.domain.repository.MarketInfoRepository

class MarketInfoInteractor(private val marketInfoRepository: MarketInfoRepository) {

    val isMarketInstalled: Boolean
        get() = marketInfoRepository.isMarketInstalled()

    val marketLink: AppUpdateMarketLink?
        get() {
            val marketDeeplink = marketInfoRepository.marketDeepLink
            return if (marketDeeplink != null) {
                AppUpdateMarketLink.Deeplink(
                    link = marketDeeplink.deeplink,
                    preferredMarketPackageName = marketDeeplink.preferredMarketPackageName
                )
            } else {
                marketInfoRepository.marketHttpLink?.let { AppUpdateMarketLink.Http(link = it) }
            }
        }
}
