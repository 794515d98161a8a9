package one.premier.features.forceupdate

/**
 * Market data used to build the force-update intent.
 */
interface MarketInfoProvider {
    /**
     * Получить Id нашего приложения в маркете
     */
    val marketAppId: String

    /**
     * Получить базовые deeplink маркетов
     */
    val marketBaseDeepLinks: List<BaseDeepLinkWithPreferName>

    /**
     * Получить ссылку в маркет
     */
    val httpBaseMarketLink: String?
}
