package one.premier.features.forceupdate

/**
 * Market data used to build the force-update intent.
 */
interface MarketInfoProvider {
    /**
     * Получить Id нашего приложения в маркете
     */
    fun getMarketAppId(): String

    /**
     * Получить базовые deeplink маркетов
     */
    fun getMarketBaseDeepLinks(): List<BaseDeepLinkWithPreferName>

    /**
     * Получить ссылку в маркет
     */
    fun getHttpBaseMarketLink(): String?
}
