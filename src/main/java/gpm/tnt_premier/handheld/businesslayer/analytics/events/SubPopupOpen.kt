/*
 * Analytics event for opening a subscription popup, recording the source screen and subscription
 * id.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class SubPopupOpen (subscriptionId: String, fromScreen: String) : AbstractEvent("sub_popup_open") {
    init {
        put("screen", fromScreen)
        put("subscription_id", subscriptionId)
    }
}
