/*
 * Holds fixed store identifiers: Android package names of store apps and deep-link URIs that open
 * an app's page in a store, with separate mobile and TV entries for one store.
 */
package one.premier.features.onboardings.impl.presentation.external.constants

object AppStoreConstants {
    const val RUSTORE_PACKAGE_MOBILE = "ru.vk.store"
    const val RUSTORE_PACKAGE_TV = "ru.vk.store.tv"
    const val RUSTORE_DEEPLINK_TV = "rustore://apps.rustore.ru/app/ru.renritec.app.tv"
    const val RUSTORE_DEEPLINK_MOBILE = "rustore://apps.rustore.ru/app/ru.renritec.app"
    const val SBERDEVICES_DEEPLINK = "sberdevices://app/ru.renritec.app"
    const val YANDEXSTORE_DEEPLINK = "yandexstore://details?id=ru.renritec.app"
    const val GOOGLE_PLAY_DEEPLINK = "market://details?id=rtb.mobile.android"
    const val GOOGLE_PLAY_PACKAGE = "com.android.vending"
}
