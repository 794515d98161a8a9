/*
 * Supplies GOOGLE market data from ForceUpdateInstallSourceMobile: one deep link paired with the
 * store package to prefer, the HTTP page prefix and the app id. All values are read once, when an
 * instance is created.
 */
package one.premier.features.forceupdate.handheld.google

import one.premier.features.forceupdate.BaseDeepLinkWithPreferName
import one.premier.features.forceupdate.MarketInfoProvider
import one.premier.features.forceupdate.handheld.api.ForceUpdateInstallSourceMobile

internal class GoogleMarketInfoProvider : MarketInfoProvider {

    override val marketBaseDeepLinks: List<BaseDeepLinkWithPreferName> = listOf(
        BaseDeepLinkWithPreferName(
            baseDeepLink = ForceUpdateInstallSourceMobile.GOOGLE.baseDeepLink,
            preferMarketPackageName = ForceUpdateInstallSourceMobile.GOOGLE.packageName,
        )
    )
    override val httpBaseMarketLink: String = ForceUpdateInstallSourceMobile.GOOGLE.httpBaseMarketLink
    override val marketAppId: String = ForceUpdateInstallSourceMobile.GOOGLE.marketAppId
}
