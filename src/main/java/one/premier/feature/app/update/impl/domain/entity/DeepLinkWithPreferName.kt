/*
 * Pairs a store deep link with the package name of the market meant to open it.
 */
package one.premier.feature.app.update.impl.domain.entity

data class DeepLinkWithPreferName(
    val deeplink: String,
    val preferredMarketPackageName: String
)
