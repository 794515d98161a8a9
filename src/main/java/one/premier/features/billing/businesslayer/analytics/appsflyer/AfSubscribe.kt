/*
 * Builds the af_subscribe analytics event, storing revenue, currency and subscription id under af_
 * keys and the transaction id under plain transaction_id.
 */
package one.premier.features.billing.businesslayer.analytics.appsflyer

import gpm.tnt_premier.feature.analytics.AbstractEvent

class AfSubscribe(
    revenue: String,
    currency: String,
    subscriptionId: String,
    transactionId: String,
) : AbstractEvent("af_subscribe") {

    init {
        put("af_revenue", revenue)
        put("af_currency", currency)
        put("af_subscription_id", subscriptionId)
        put("transaction_id", transactionId)
    }

}
