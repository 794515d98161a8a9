/*
 * Picks the store for phones and tablets from the app's install source and from whether the
 * RuStore handheld package is installed.
 */
package one.premier.feature.app.update.impl.data.marketinfo

import android.content.Context

import one.premier.feature.app.update.impl.data.marketinfo.entity.MarketSource

internal class MarketSourceProviderHandheldImpl(
    private val context: Context
) : MarketSourceProvider {

    override fun getMarketSource(): MarketSource? {
        val isGoogle = ApplicationInfoProvider.getInstallSource(context).isGoogle
        val isRuStoreInstalled = ApplicationInfoProvider.isAppInstalled(
            context,
            MarketSource.RUSTORE_HANDHELD.packageName
        )
        return when {
            // Google wins when it installed the app or when RuStore is absent. Only a non-Google
            // install with RuStore present picks RuStore.
            isGoogle || !isRuStoreInstalled -> {
                MarketSource.GOOGLE_HANDHELD
            }

            else -> {
                MarketSource.RUSTORE_HANDHELD
            }
        }
    }

}
