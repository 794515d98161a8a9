/*
 * Update link, either a plain HTTP link or a deeplink that names a preferred market package.
 */
package one.premier.feature.app.update.entity

sealed interface AppUpdateMarketLink {

    data class Http(val link: String) : AppUpdateMarketLink

    data class Deeplink(
        val link: String,
        val preferredMarketPackageName: String,
    ) : AppUpdateMarketLink
}
