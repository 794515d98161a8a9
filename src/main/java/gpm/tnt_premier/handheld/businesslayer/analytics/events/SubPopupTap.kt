/*
 * Analytics event for a tap in the subscription popup, tagged only with the subscription id.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class SubPopupTap (subscriptionId: String) : AbstractEvent("sub_popup_tap") {
    init {
        put("subscription_id", subscriptionId)
    }
}
