/*
 * There are three possible subscription states, and Subscription holds its value untyped as Any.
 */
package gpm.tnt_premier.features.download.presentationlayer.models

sealed class SubscriptionState {
    object Nothing : SubscriptionState()
    data class Subscription(val subscription: Any) : SubscriptionState()
    object Unknown : SubscriptionState()
}
