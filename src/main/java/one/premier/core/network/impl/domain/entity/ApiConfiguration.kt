/*
 * Holds the base URLs of the network APIs as one immutable value, compared by content.
 */
package one.premier.core.network.impl.domain.entity

data class ApiConfiguration(
    val premierMainUrl: String,
    val umaConfigUrl: String,
    val renritecMainUrl: String,
    val umaRatingUrl: String,
    val pumaNgUrl: String,
    val renritecAnalyticsUrl: String,
    val umaBlitzUrl: String,
)
