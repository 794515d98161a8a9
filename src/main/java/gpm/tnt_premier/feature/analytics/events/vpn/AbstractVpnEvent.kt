/*
 * Base for VPN analytics events: derives the event name from the action, puts fixed category and
 * label parameters, and adds action, context and element location only when they are not null.
 */
package gpm.tnt_premier.feature.analytics.events.vpn

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

abstract class AbstractVpnEvent(
    action: String?,
    context: String? = null,
    elementLocation: String? = null,
) : AbstractEvent(createName(action), "event") {

    companion object {

        /**
         * A null action is dropped, so "button_click" gives "content-button_click-vpn" and null
         * gives "content-vpn".
         */
        private fun createName(action: String?): String =
            listOfNotNull("content", action, "vpn").joinToString(separator = "-")
    }

    init {
        put("event_category", "content")
        if (action != null) {
            put("event_action", action)
        }
        put("event_label", "vpn")
        if (context != null) {
            put("event_context", context)
        }
        if (elementLocation != null) {
            put("event_element_location", elementLocation)
        }
    }
}
