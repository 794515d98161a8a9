/*
 * The two outcomes of a cancellation, delivered through the feature's notifies flow.
 */
package one.premier.feature.unsubscribe.entity

sealed interface UnsubscribeEvent {
    data object CancelSubscriptionSuccess : UnsubscribeEvent

    data object CancelSubscriptionFail : UnsubscribeEvent
}
