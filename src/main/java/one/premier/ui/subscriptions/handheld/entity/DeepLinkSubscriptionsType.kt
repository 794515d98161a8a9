/*
 * Deep links the subscriptions screen accepts: open its tab with an optional query, or buy a given
 * or default tariff, with an auto-pay flag.
 */
package one.premier.ui.subscriptions.handheld.entity

sealed interface DeepLinkSubscriptionsType {
    data class OpenSubscriptionTab(val subscriptionQuery: String?) : DeepLinkSubscriptionsType
    data class BuySubscription(val tariffId: String?, val isAutoPay: Boolean) : DeepLinkSubscriptionsType
    data class BuyDefaultSubscription(val isAutoPay: Boolean) : DeepLinkSubscriptionsType
}
