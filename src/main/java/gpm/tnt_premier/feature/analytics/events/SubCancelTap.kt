/*
 * Event sub_cancel_tap recording the subscription id under the af_subscription_id key.
 */
package gpm.tnt_premier.feature.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class SubCancelTap(
    subscriptionId: String,
) : AbstractEvent(name = "sub_cancel_tap") {
    init {
        put("af_subscription_id", subscriptionId)
    }
}
