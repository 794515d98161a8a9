/*
 * Supplies RUSTORE market data from ForceUpdateInstallSourceMobile wherever a MarketInfoProvider
 * is needed.
 */
package one.premier.features.forceupdate.handheld.rustore

import one.premier.features.forceupdate.BaseDeepLinkWithPreferName
import one.premier.features.forceupdate.MarketInfoProvider
import one.premier.features.forceupdate.handheld.api.ForceUpdateInstallSourceMobile

internal class RustoreMarketInfoProvider : MarketInfoProvider {

    /**
     * A single deep link prefix, paired with the RUSTORE package name as the store to prefer when
     * opening it.
     */
    override val marketBaseDeepLinks: List<BaseDeepLinkWithPreferName> = listOf(
        BaseDeepLinkWithPreferName(
            baseDeepLink = ForceUpdateInstallSourceMobile.RUSTORE.baseDeepLink,
            preferMarketPackageName = ForceUpdateInstallSourceMobile.RUSTORE.packageName,
        )
    )
    override val httpBaseMarketLink: String = ForceUpdateInstallSourceMobile.RUSTORE.httpBaseMarketLink
    override val marketAppId: String = ForceUpdateInstallSourceMobile.RUSTORE.marketAppId
}
