/*
 * Subscription status: unknown, none, or a subscription held as an untyped value.
 */
package gpm.tnt_premier.features.downloads.uma.presentation.models

sealed class SubscriptionState {
    object Unknown : SubscriptionState()
    object Nothing : SubscriptionState()
    data class Subscription(val subscription: Any) : SubscriptionState()
}
