/*
 * A market base deep link plus the package name of the preferred market app.
 */
package one.premier.features.forceupdate

data class BaseDeepLinkWithPreferName(
    val baseDeepLink: String,
    val preferMarketPackageName: String?
)
