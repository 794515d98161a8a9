/*
 * Builds the intent that opens this app's store page and reports whether that page can be opened,
 * preferring the inherited deep link intent and falling back to an HTTP page intent. Market data
 * comes from a MarketInfoProvider taken from the Injector on first use, and both properties are
 * recomputed on each read.
 */
package one.premier.features.forceupdate.handheld.api

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri

import one.premier.base.injector.Injector
import one.premier.features.forceupdate.ForceUpdateComponent
import one.premier.features.forceupdate.MarketInfoProvider

class ForceUpdateComponentMobile(
    private val appContext: Context,
) : ForceUpdateComponent() {

    /**
     * Lazy, so the Injector is queried on first access rather than at construction.
     */
    private val marketInfoProviderLazy = lazy {
        Injector.inject(null, MarketInfoProvider::class.java)
    }

    override val marketInfoProvider: MarketInfoProvider
        get() = marketInfoProviderLazy.value

    private fun createHttpMarketIntent(appId: String): Intent? {
        val marketUrl = marketInfoProvider.httpBaseMarketLink ?: return null
        return Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl + appId))
    }

    override val marketIntent: Intent? get() {
        val httpIntent = createHttpMarketIntent(marketInfoProvider.marketAppId)
        return getBaseDeeplinkIntent(
            context = appContext,
            marketAppId = marketInfoProvider.marketAppId,
        ) ?: httpIntent
    }

    override val isMarketInstalled: Boolean get() {
        val httpIntent = createHttpMarketIntent(marketInfoProvider.marketAppId)
        // Counts as installed if any activity resolves the HTTP intent; a missing base link gives
        // false here.
        val isHttpMarketAppInstalled = httpIntent?.let {
            val activitiesToLaunch: List<ResolveInfo> = appContext.packageManager.queryIntentActivities(it, 0)
            activitiesToLaunch.isNotEmpty()
        } ?: false

        val isBaseDeeplinkMarketAppInstalled = getBaseDeeplinkIntent(
            context = appContext,
            marketAppId = marketInfoProvider.marketAppId,
        ) != null

        return isBaseDeeplinkMarketAppInstalled || isHttpMarketAppInstalled
    }
}
