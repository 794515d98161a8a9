/*
 * Delegates to the handheld choice, creating a new handheld provider on each call, so every call
 * reads the package state again.
 */
package one.premier.feature.app.update.impl.data.marketinfo

import android.content.Context

import one.premier.feature.app.update.impl.data.marketinfo.entity.MarketSource

internal class MarketSourceProviderPlatform(private val context: Context) : MarketSourceProvider {

    override fun getMarketSource(): MarketSource? {
        return MarketSourceProviderHandheldImpl(context).getMarketSource()
    }

}
