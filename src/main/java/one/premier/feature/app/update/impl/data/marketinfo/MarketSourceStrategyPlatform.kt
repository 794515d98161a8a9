package one.premier.feature.app.update.impl.data.marketinfo

import android.content.Context

import one.premier.feature.app.update.impl.data.marketinfo.entity.MarketSource

/**
 * A null source makes isMarketInstalled false without any package manager query.
 */
internal class MarketSourceStrategyPlatform(
    private val context: Context,
    private val marketSourceProvider: MarketSourceProvider
) : MarketSourceStrategy {

    // The market counts as installed if either its web link or its deep link can be opened
    override val isMarketInstalled: Boolean
        get() = getMarketSource()?.let {
            // Evaluated before the deep-link check, so both lookups run on every read.
            val httpIntentCanBeHandle = MarketHelper.isHttpIntentCanBeHandle(context, it.httpLink)
            MarketHelper.isDeeplinkIntentCanBeHandle(context, it.deepLink, it.packageName) ||
                httpIntentCanBeHandle
        } ?: false

    override fun getMarketSource(): MarketSource? {
        return marketSourceProvider.getMarketSource()
    }

}
