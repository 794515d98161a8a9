/*
 * Builds the subscription_pay_cancel event by passing every argument unchanged to
 * SubscriptionEvent, including a caller-chosen sub_type.
 */
package one.premier.features.billing.businesslayer.analytics.subscription

class SubscriptionPayCancel(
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
) : SubscriptionEvent(
    "subscription_pay_cancel",
    transaction_id,
    subscription_id,
    revenue,
    currency,
    payment_type,
    sub_type,
    content_id,
    content_type,
    season,
    episode_number
)
