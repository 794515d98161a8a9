/*
 * Defines the callbacks for a subscription payment's outcome: success, failure or retry.
 */
package one.premier.features.billing.businesslayer.analytics.subscription

interface ISubscriptionListener {
    /**
     * In this callback and in onRetry, price and paymentType are non-null; onFail lets every
     * argument be null.
     */
    fun onSuccess(
        subscriptionType: String?,
        transactionId: String?,
        productId: String?,
        price: String,
        tariffId: String?,
        paymentType: String,
    )

    fun onFail(
        errorText: String?,
        transactionId: String?,
        productId: String?,
        price: String?,
        tariffId: String?,
        paymentType: String?
    )

    fun onRetry(
        productId: String?,
        price: String,
        tariffId: String?,
        paymentType: String,
    )
}
