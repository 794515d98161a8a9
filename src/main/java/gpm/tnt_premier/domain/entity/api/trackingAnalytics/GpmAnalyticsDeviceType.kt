/*
 * Supplies fixed platform identifier strings for analytics; each property is a getter that returns
 * the same literal on every read rather than a stored field.
 */
package gpm.tnt_premier.domain.entity.api.trackingAnalytics

object GpmAnalyticsDeviceType {
    val WEB get() = "ru.tnt-premier.web"
    val IOS get() = "ru.tnt-premier.ios"
    val ANDROID get() = "ru.tnt-premier.android"
    val ANDROID_TV get() = "ru.tnt-premier.androidtv"
    val APPLE_TV get() = "ru.tnt-premier.appletv"
    val TVAPPSAMSUNG get() = "ru.tnt-premier.tvappsamsung"
    val TVAPPLG get() = "ru.tnt-premier.tvapplg"
}
