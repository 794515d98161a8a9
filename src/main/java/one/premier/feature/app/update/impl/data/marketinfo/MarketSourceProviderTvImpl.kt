/*
 * Always returns the Google TV source, without checking the install source or installed packages.
 */
package one.premier.feature.app.update.impl.data.marketinfo

import one.premier.feature.app.update.impl.data.marketinfo.entity.MarketSource

internal class MarketSourceProviderTvImpl : MarketSourceProvider {

    override fun getMarketSource(): MarketSource {
        return MarketSource.GOOGLE_TV
    }

}
