/*
 * Suspending lookup that turns a PurchaseSubscriptionQuery into PurchaseSubscriptionInfo for the
 * purchase flow.
 */
package one.premier.feature.payment

import one.premier.feature.payment.entity.subscription.PurchaseSubscriptionInfo
import one.premier.feature.payment.entity.subscription.PurchaseSubscriptionQuery

interface PaymentSubscriptionFeature {

    suspend fun getSubscription(
        subscriptionInformation: PurchaseSubscriptionQuery,
    ): PurchaseSubscriptionInfo
}
