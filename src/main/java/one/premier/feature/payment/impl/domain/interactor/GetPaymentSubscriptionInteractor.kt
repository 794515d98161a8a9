/*
 * Pass-through that fetches purchase subscription info from the subscription repository. It sends
 * no metrics and does no error mapping, so any exception from the repository reaches the caller.
 */
package one.premier.feature.payment.impl.domain.interactor

import one.premier.feature.payment.entity.subscription.PurchaseSubscriptionInfo
import one.premier.feature.payment.entity.subscription.PurchaseSubscriptionQuery
import one.premier.feature.payment.impl.domain.repository.PaymentSubscriptionRepository

internal class GetPaymentSubscriptionInteractor(
    private val repository: PaymentSubscriptionRepository,
) {
    suspend fun getSubscription(
        subscriptionInformation: PurchaseSubscriptionQuery,
    ): PurchaseSubscriptionInfo = repository.getSubscription(
        subscriptionQuery = subscriptionInformation,
    )
}
