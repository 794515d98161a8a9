/*
 * Supplies store links, either a deep link or an HTTP link, and reports whether a market app is
 * installed.
 */
package one.premier.feature.app.update.impl.domain.repository

import one.premier.feature.app.update.impl.domain.entity.DeepLinkWithPreferName

interface MarketInfoRepository {

    val marketDeepLink: DeepLinkWithPreferName?

    val marketHttpLink: String?

    fun isMarketInstalled(): Boolean
}
