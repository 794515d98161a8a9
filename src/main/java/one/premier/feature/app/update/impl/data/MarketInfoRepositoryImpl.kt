/*
 * Turns the market source chosen by the strategy into links for opening the store: a deep link
 * paired with the market package, or the plain web link. Each property asks the strategy again on
 * every read, and both return null when there is no source.
 */
package one.premier.feature.app.update.impl.data

import android.content.Context

import one.premier.feature.app.update.impl.data.marketinfo.MarketHelper
import one.premier.feature.app.update.impl.data.marketinfo.MarketSourceStrategy
import one.premier.feature.app.update.impl.domain.entity.DeepLinkWithPreferName
import one.premier.feature.app.update.impl.domain.repository.MarketInfoRepository

internal class MarketInfoRepositoryImpl(
    private val context: Context,
    private val marketSourceStrategy: MarketSourceStrategy
) : MarketInfoRepository {

    override val marketDeepLink: DeepLinkWithPreferName? get() {
        val source = marketSourceStrategy.getMarketSource() ?: return null
        val resolveInfo = MarketHelper.getAppResolveInfo(context, source.deepLink, source.packageName)
        // preferredOrder is a primitive int on ResolveInfo, so this check fails only when no
        // activity of that market package resolves the deep link.
        return if (resolveInfo?.preferredOrder != null) {
            DeepLinkWithPreferName(source.deepLink, source.packageName)
        } else {
            null
        }
    }

    override val marketHttpLink: String? get() {
        val source = marketSourceStrategy.getMarketSource() ?: return null
        return source.httpLink
    }

    override fun isMarketInstalled(): Boolean =
        marketSourceStrategy.isMarketInstalled

}
