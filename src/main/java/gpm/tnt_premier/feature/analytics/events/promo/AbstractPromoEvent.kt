/*
 * This is the base class for promo popup analytics. It derives the event name from the action and
 * label, and it always stores the category "promo" and the popup id. Optional fields are stored
 * only when they are non-null, so a null field leaves its key out of the event.
 */
package gpm.tnt_premier.feature.analytics.events.promo

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

abstract class AbstractPromoEvent(
    eventAction: String?,
    eventLabel: String?,
    eventContext: String? = null,
    eventElementLocation: String? = null,
    popupId: Int
) : AbstractEvent(
    createName(eventAction, eventLabel),
    "event"
) {
    /**
     * createName lives in the companion object because superclass constructor arguments cannot use
     * instance members. For example, action "popup_show" with label "abc" gives
     * "promo-popup_show-abc", and a null label gives "promo-popup_show".
     */
    init {
        put("event_category", "promo")
        eventAction?.let { put("event_action", it) }
        eventLabel?.let { put("event_label", it) }
        eventContext?.let { put("event_context", it) }
        eventElementLocation?.let { put("event_element_location", it) }
        put("content_id", popupId)
    }

    companion object {
        // Joins "promo" with the non-null action and label, separated by "-"
        private fun createName(action: String?, label: String?): String =
            listOfNotNull("promo", action, label).joinToString("-")
    }
}
