/*
 * Pairs an optional subscription text with an optional integer price.
 */
package one.premier.feature.sport.entity

data class SubscriptionInfo(
    val text: String?,
    val price: Int?
)
