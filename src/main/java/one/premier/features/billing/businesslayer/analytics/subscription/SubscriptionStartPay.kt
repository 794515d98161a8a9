/*
 * Builds the subscription_start_pay event, which carries only the content id and content type.
 */
package one.premier.features.billing.businesslayer.analytics.subscription

import gpm.tnt_premier.feature.analytics.AbstractEvent

class SubscriptionStartPay(
    contentId: String,
    contentType: String
) : AbstractEvent("subscription_start_pay") {

    init {
        put("content_id", contentId)
        put("content_type", contentType)
    }
}
