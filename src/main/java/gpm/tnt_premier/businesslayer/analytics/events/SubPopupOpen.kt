/*
 * Creates the sub_popup_open event, recording the screen it came from and the subscription id
 * under fixed keys.
 */
package gpm.tnt_premier.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class SubPopupOpen(
    subscriptionId: String,
    fromScreen: String
) : AbstractEvent("sub_popup_open") {

    init {
        put("screen", fromScreen)
        put("subscription_id", subscriptionId)
    }
}
