/*
 * Builds the af_subscribe analytics event. Revenue, currency, subscription id and transaction id
 * are stored under fixed keys at construction.
 */
package gpm.tnt_premier.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class AfSubscribe(
    revenue: String,
    currency: String,
    subscriptionId: String,
    transactionId: String
) : AbstractEvent("af_subscribe") {

    init {
        put("af_revenue", revenue)
        put("af_currency", currency)
        put("af_subscription_id", subscriptionId)
        put("transaction_id", transactionId)
    }
}
