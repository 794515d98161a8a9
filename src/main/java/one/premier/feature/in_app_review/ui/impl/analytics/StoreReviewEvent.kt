/*
 * Builds a store-review event named "in_app-<action>-otzyv" in the "event" group.
 */
package one.premier.feature.in_app_review.ui.impl.analytics

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

internal class StoreReviewEvent(
    action: String,
    trigger: String
) : AbstractEvent(
    name = "$EVENT_CATEGORY-$action-$EVENT_LABEL",
    "event",
) {

    private companion object {

        const val EVENT_CATEGORY = "in_app"
        const val EVENT_LABEL = "otzyv"
    }

    init {
        put("event_action", action)
        put("event_label", EVENT_LABEL)
        put("event_context", trigger)
        // The location is always the popup value, unlike InAppReviewEvent, which takes it from the
        // caller.
        put("event_element_location", POPUP_EVENT_ELEMENT_LOCATION)
    }
}
