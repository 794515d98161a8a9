/*
 * Contract for choosing which store's links to use, or null for none.
 */
package one.premier.feature.app.update.impl.data.marketinfo

import one.premier.feature.app.update.impl.data.marketinfo.entity.MarketSource

internal interface MarketSourceProvider {

    fun getMarketSource(): MarketSource?

}
