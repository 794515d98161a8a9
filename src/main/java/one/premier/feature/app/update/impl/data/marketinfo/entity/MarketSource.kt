package one.premier.feature.app.update.impl.data.marketinfo.entity

/**
 * Gap class: the stores the app can be updated from, each with the store app's package, the deep
 * link that opens the app's page in it and the web page of the same listing. The links are the
 * ones the app's store link providers use (see AppStoreConstants).
 */
internal enum class MarketSource(
    val packageName: String,
    val deepLink: String,
    val httpLink: String,
) {
    GOOGLE_HANDHELD(
        packageName = "com.android.vending",
        deepLink = "market://details?id=rtb.mobile.android",
        httpLink = "https://play.google.com/store/apps/details?id=rtb.mobile.android",
    ),
    RUSTORE_HANDHELD(
        packageName = "ru.vk.store",
        deepLink = "rustore://apps.rustore.ru/app/ru.renritec.app",
        httpLink = "https://apps.rustore.ru/app/ru.renritec.app",
    ),
    GOOGLE_TV(
        packageName = "com.android.vending",
        deepLink = "market://details?id=rtb.mobile.android",
        httpLink = "https://play.google.com/store/apps/details?id=rtb.mobile.android",
    ),
}
