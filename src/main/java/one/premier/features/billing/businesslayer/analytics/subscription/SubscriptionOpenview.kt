/*
 * Builds the subscription_openview event, which carries only the content id and content type.
 */
package one.premier.features.billing.businesslayer.analytics.subscription

import gpm.tnt_premier.feature.analytics.AbstractEvent

class SubscriptionOpenview(
    contentId: String,
    contentType: String
) : AbstractEvent("subscription_openview") {

    init {
        put("content_id", contentId)
        put("content_type", contentType)
    }
}
