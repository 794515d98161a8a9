/*
 * Builds a parameterless click event whose hyphen-joined name repeats the category, action and
 * label stored in init.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.notification

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

class NotificationReadAllClickEvent : AbstractEvent(
    createName(),
    "event"
) {
    init {
        put(
            "event_category",
            "uvedomleniya"
        )
        put("event_action", "element_click")
        put("event_label", "prochitat")
    }

    companion object {
        /**
         * It yields "uvedomleniya-element_click-prochitat"; listOfNotNull drops nothing here,
         * since every item is a literal.
         */
        private fun createName(): String =
            listOfNotNull("uvedomleniya", "element_click", "prochitat").joinToString("-")
    }
}
