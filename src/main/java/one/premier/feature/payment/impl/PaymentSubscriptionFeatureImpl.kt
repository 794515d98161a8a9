/*
 * Implements PaymentSubscriptionFeature by handing the purchase subscription query straight to
 * GetPaymentSubscriptionInteractor and returning its PurchaseSubscriptionInfo unchanged, with no
 * caching or mapping here.
 */
package one.premier.feature.payment.impl

import one.premier.feature.payment.PaymentSubscriptionFeature
import one.premier.feature.payment.entity.subscription.PurchaseSubscriptionInfo
import one.premier.feature.payment.entity.subscription.PurchaseSubscriptionQuery
import one.premier.feature.payment.impl.domain.interactor.GetPaymentSubscriptionInteractor

internal class PaymentSubscriptionFeatureImpl (
    private val getPaymentSubscriptionInteractor: GetPaymentSubscriptionInteractor
) : PaymentSubscriptionFeature {
    /**
     * Suspends as long as the interactor does, and its exceptions pass through.
     */
    override suspend fun getSubscription(subscriptionInformation: PurchaseSubscriptionQuery): PurchaseSubscriptionInfo =
        getPaymentSubscriptionInteractor.getSubscription(subscriptionInformation)
}
