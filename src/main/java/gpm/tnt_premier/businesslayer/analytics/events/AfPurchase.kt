/*
 * Builds the af_purchase analytics event. The constructor copies six string arguments into the
 * event under fixed keys.
 */
package gpm.tnt_premier.businesslayer.analytics.events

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
         * Used for af_content_type when the caller passes no content type.
         */
        const val AF_CONTENT_TYPE = "Subscribe"
    }
}
