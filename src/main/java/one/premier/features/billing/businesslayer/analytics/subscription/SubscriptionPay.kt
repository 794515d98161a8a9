/*
 * Builds the subscription_pay event by forwarding its arguments to SubscriptionEvent. It fixes
 * sub_type to SUB, so callers cannot set sub_type.
 */
package one.premier.features.billing.businesslayer.analytics.subscription

class SubscriptionPay(
    transaction_id: String,
    subscription_id: String,
    revenue: String,
    currency: String,
    payment_type: String,
    content_id: String,
    content_type: String,
    season: String,
    episode_number: String
) : SubscriptionEvent(
    "subscription_pay",
    transaction_id,
    subscription_id,
    revenue,
    currency,
    payment_type,
    SUB,
    content_id,
    content_type,
    season,
    episode_number
)
