/*
 * Builds the subscription_promo event. Only the transaction id and payment type vary;
 * subscription_id is "-1" and sub_type is "promo".
 */
package one.premier.features.billing.businesslayer.analytics.subscription

class SubscriptionPromo(
    transaction_id: String,
    payment_type: String
) : SubscriptionEvent(
    "subscription_promo",
    transaction_id,
    "-1",
    "",
    "",
    payment_type,
    "promo",
    "",
    "",
    "",
    ""
)
