/*
 * Analytics event sub_cancel_tap that records the subscription id under the key
 * af_subscription_id.
 */
package gpm.tnt_premier.navigation.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class SubCancelTap(subscriptionId: String) : AbstractEvent("sub_cancel_tap") {
    init {
        put("af_subscription_id", subscriptionId)
    }
}
