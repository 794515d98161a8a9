/*
 * Holds a deeplink together with an optional target package name.
 */
package one.premier.features.onboardings.api.domain.entity

data class AppStoreLink(
    val deeplink: String,
    val packageName: String? = null,
)
