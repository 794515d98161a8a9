/*
 * Creates the sub_popup_tap event, which carries only the subscription id.
 */
package gpm.tnt_premier.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class SubPopupTap(subscriptionId: String) : AbstractEvent("sub_popup_tap") {
    init {
        put("subscription_id", subscriptionId)
    }
}
