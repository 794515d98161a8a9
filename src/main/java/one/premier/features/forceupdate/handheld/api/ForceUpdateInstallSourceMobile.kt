/*
 * Holds, for each store, its package name, deep link prefix, HTTP page prefix and this app's id
 * there; a full link is a prefix followed by the id. GOOGLE and APPGALERY share one deep link
 * prefix.
 */
package one.premier.features.forceupdate.handheld.api

internal enum class ForceUpdateInstallSourceMobile(
    val packageName: String,
    val baseDeepLink: String,
    val httpBaseMarketLink: String,
    val marketAppId: String,
) {
    GOOGLE(
        packageName = "com.android.vending",
        baseDeepLink = "market://details?id=",
        httpBaseMarketLink = "https://play.google.com/store/apps/details?id=",
        marketAppId = "com.example.app",
    ),
    RUSTORE(
        packageName = "ru.vk.store",
        baseDeepLink = "rustore://apps.rustore.ru/app/",
        httpBaseMarketLink = "https://apps.rustore.ru/app/",
        marketAppId = "com.example.app",
    ),
    APPGALERY(
        packageName = "com.huawei.appmarket",
        baseDeepLink = "market://details?id=",
        httpBaseMarketLink = "https://appgallery.huawei.com/#/app/",
        marketAppId = "com.example.app.huawei",
    )
}
