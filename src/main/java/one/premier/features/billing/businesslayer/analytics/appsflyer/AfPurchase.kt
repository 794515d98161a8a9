/*
 * Builds the af_purchase analytics event by storing each constructor argument under a fixed key.
 * Every key has the af_ prefix except transaction_id.
 */
package one.premier.features.billing.businesslayer.analytics.appsflyer

import gpm.tnt_premier.feature.analytics.AbstractEvent

class AfPurchase(
    transaction_id: String,
    subscription_id: String,
    revenue: String,
    currency: String,
    content_id: String,
    content_type: String = AF_CONTENT_TYPE
) : AbstractEvent("af_purchase") {

    init {
        put("transaction_id", transaction_id)
        put("af_subscription_id", subscription_id)
        put("af_revenue", revenue)
        put("af_currency", currency)
        put("af_content_type", content_type)
        put("af_content_id", content_id)
    }

    companion object {
        /**
         * This is the default for content_type when a caller passes none.
         */
        const val AF_CONTENT_TYPE = "Subscribe"
    }
}
