/*
 * Base for the profile-creation analytics events; it builds the event name from action and label
 * and puts the category, action, label and context under fixed keys, skipping any that are null.
 */
package one.premier.features.profilecreate.business.analtyics.events

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

abstract class AbstractProfileCreateEvent(
    action: String?,
    label: String?,
    context: String? = null
) : AbstractEvent(
    createName(action, label),
    "event"
) {
    init {
        put("event_category", "profile")
        action?.let { put("event_action", it) }
        label?.let { put("event_label", it) }
        context?.let { put("event_context", it) }
    }

    companion object {
        /**
         * For example, "rejected" and "podtverdite_pin_kod" give
         * "profile-rejected-podtverdite_pin_kod"; a null label gives just "profile-rejected".
         */
        private fun createName(action: String?, label: String?): String =
            listOfNotNull("profile", action, label).joinToString("-")
    }
}
