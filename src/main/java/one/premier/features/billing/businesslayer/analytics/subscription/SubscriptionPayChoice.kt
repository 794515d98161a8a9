/*
 * Builds the subscription_pay_choice event, which carries only the content id and content type.
 */
package one.premier.features.billing.businesslayer.analytics.subscription

import gpm.tnt_premier.feature.analytics.AbstractEvent

class SubscriptionPayChoice(
    contentId: String,
    contentType: String
) : AbstractEvent("subscription_pay_choice") {

    init {
        put("content_id", contentId)
        put("content_type", contentType)
    }
}
