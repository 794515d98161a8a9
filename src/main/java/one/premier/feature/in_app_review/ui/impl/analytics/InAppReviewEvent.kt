/*
 * Builds one review analytics event and fills its parameters from the constructor arguments. The
 * comment goes through putIsNotEmpty, unlike the other keys.
 */
package one.premier.feature.in_app_review.ui.impl.analytics

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

/**
 * For an action value A, the event name is "app-A-kak_vam_prilozhenie" in the "event" group.
 */
internal class InAppReviewEvent(
    action: String,
    trigger: String,
    location: String,
    comment: String? = null,
) : AbstractEvent(
    name = "$EVENT_CATEGORY-$action-$EVENT_LABEL",
    group = EVENT_GROUP,
) {

    init {
        put("event_action", action)
        put("event_label", EVENT_LABEL)
        put("event_context", trigger)
        put("event_element_location", location)
        // The comment defaults to null for events that carry none.
        putIsNotEmpty("event_element_link", comment)
    }

    private companion object {

        const val EVENT_CATEGORY = "app"
        const val EVENT_LABEL = "kak_vam_prilozhenie"
    }
}
