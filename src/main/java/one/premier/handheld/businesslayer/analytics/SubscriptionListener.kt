/*
 * Implements the billing subscription listener with empty handlers, so failure, retry and success
 * callbacks are accepted and ignored without side effects.
 */
package one.premier.handheld.businesslayer.analytics

import one.premier.features.billing.businesslayer.analytics.subscription.ISubscriptionListener

internal class SubscriptionListener : ISubscriptionListener {

    override fun onFail(
        errorText: String?,
        transactionId: String?,
        productId: String?,
        price: String?,
        tariffId: String?,
        paymentType: String?
    ) {
        //no op
    }

    /**
     * Here and in onSuccess, price and paymentType are non-null, unlike in onFail.
     */
    override fun onRetry(
        productId: String?,
        price: String,
        tariffId: String?,
        paymentType: String
    ) {
        //no op
    }

    override fun onSuccess(
        subscriptionType: String?,
        transactionId: String?,
        productId: String?,
        price: String,
        tariffId: String?,
        paymentType: String
    ) {
        //no op
    }

}
