/*
 * Contract pairing the chosen market source with whether that market can be opened on the device.
 */
package one.premier.feature.app.update.impl.data.marketinfo

import one.premier.feature.app.update.impl.data.marketinfo.entity.MarketSource

internal interface MarketSourceStrategy {

    val isMarketInstalled: Boolean

    fun getMarketSource(): MarketSource?

}
