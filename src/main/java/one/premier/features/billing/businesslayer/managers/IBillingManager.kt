package one.premier.features.billing.businesslayer.managers

import one.premier.features.billing.businesslayer.models.SubscriptionDetails

/**
 * Looks up a store subscription product; the callback gets either its details or an error.
 */
interface IBillingManager {
    fun querySkuDetails(skuId: String, callback: (subscription: SubscriptionDetails?, e: Throwable?) -> Unit)
}
