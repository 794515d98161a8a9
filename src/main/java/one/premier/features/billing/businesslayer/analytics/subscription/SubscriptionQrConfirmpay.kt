/*
 * Builds the subscription_qr_confirmpay event from product id, price, tariff id and payment type,
 * each stored under its own key.
 */
package one.premier.features.billing.businesslayer.analytics.subscription

import gpm.tnt_premier.feature.analytics.AbstractEvent

class SubscriptionQrConfirmpay(
    productId: String,
    price: String,
    tariffId: String,
    paymentType: String
) : AbstractEvent("subscription_qr_confirmpay") {

    init {
        put("product_id", productId)
        put("price", price)
        put("tariff_id", tariffId)
        put("payment_type", paymentType)
    }

    /**
     * These constants belong to this class and are separate from the SubscriptionEvent constants.
     */
    companion object {
        const val SUB = "sub"
        const val TRIAL = "trial"
        const val DISCOUNT = "sub_discount"
    }
}
