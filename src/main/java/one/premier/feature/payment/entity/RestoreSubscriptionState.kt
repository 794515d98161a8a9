/*
 * Result of restoring a subscription: a success with optional expiry and title, pending, or an
 * error.
 */
package one.premier.feature.payment.entity

sealed class RestoreSubscriptionState {

    data class Success(val billingPeriodExpired: Long?, val subscriptionTitle: String?): RestoreSubscriptionState()

    data object Pending: RestoreSubscriptionState()

    data object Error: RestoreSubscriptionState()

}
