/*
 * Serves as the base for the subscription analytics events. The name goes to AbstractEvent, and
 * the ten string fields are stored under fixed snake_case keys. Every subclass therefore shares
 * one payload layout and only picks the event name and any fixed field values.
 */
package one.premier.features.billing.businesslayer.analytics.subscription

import gpm.tnt_premier.feature.analytics.AbstractEvent

open class SubscriptionEvent(
    name: String,
    transaction_id: String,
    subscription_id: String,
    revenue: String,
    currency: String,
    payment_type: String,
    sub_type: String,
    content_id: String,
    content_type: String,
    season: String,
    episode_number: String
) : AbstractEvent(name) {

    init {
        put("transaction_id", transaction_id)
        put("subscription_id", subscription_id)
        put("revenue", revenue)
        put("currency", currency)
        put("payment_type", payment_type)
        put("sub_type", sub_type)
        put("content_id", content_id)
        put("content_type", content_type)
        put("season", season)
        put("episode_number", episode_number)
    }

    /**
     * These are shared values for payment_type and sub_type. SubscriptionPay passes SUB and
     * SubscriptionTrial passes TRIAL as sub_type.
     */
    companion object {
        const val YOOCASSA = "ЮКасса"
        const val GOOGLEPLAY = "Google Play"
        const val PROMOCODE = "PROMOCODE"

        const val SUB = "sub"
        const val TRIAL = "trial"
    }
}
