/*
 * Base class for profile analytics events. The event name joins "profile", the action and the
 * label with hyphens, leaving out nulls. The init block adds the "profile" category and each
 * non-null field as a parameter, and tags the popup location unless isPopup is false.
 */
package one.premier.features.pincode.domain.analytics.events

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

abstract class AbstractProfileChildPinRequestEvent(
    action: String?,
    label: String?,
    context: String? = null,
    isPopup: Boolean = true,
) : AbstractEvent(
    name = createName(action, label),
    group = "event",
) {

    init {
        put("event_category", "profile")

        if (action != null) {
            put("event_action", action)
        }

        if (label != null) {
            put("event_label", label)
        }

        if (context != null) {
            put("event_context", context)
        }

        if (isPopup) {
            put("event_element_location", "popup")
        }
    }

    companion object {
        private fun createName(
            action: String?,
            label: String?,
        ): String {
            // For example, action "button_click" with a null label gives "profile-button_click".
            return listOfNotNull("profile", action, label).joinToString("-")
        }
    }
}
