/*
 * A narrower form of the onboarding event for tooltips. It uses the same hyphen-joined name and
 * "event" group, but carries only the event fields, link, list position and content id, with no
 * campaign data. Nullable values go through putIsNotEmpty, and onboardingId is always written as
 * content_id.
 */
package one.premier.features.onboardings.impl.analytics.tooltip

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

internal class OnboardingsTooltipEvent(
    category: String,
    action: String,
    label: String,
    context: String? = null,
    elementLocation: String,
    elementLink: String? = null,
    contentInListPosition: String? = null,
    onboardingId: String
) : AbstractEvent(
    name = listOfNotNull(category, action, label).joinToString("-"),
    group = GROUP
) {

    init {
        put("event_category", category)
        put("event_action", action)
        put("event_label", label)

        putIsNotEmpty("event_context", context)
        put("event_element_location", elementLocation)
        putIsNotEmpty("event_element_link", elementLink)

        putIsNotEmpty("content_in_list_position", contentInListPosition)

        put("content_id", onboardingId)
    }

    private companion object {
        const val GROUP = "event"
    }
}
