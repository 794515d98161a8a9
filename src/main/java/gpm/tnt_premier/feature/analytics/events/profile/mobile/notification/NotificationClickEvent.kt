/*
 * Builds a header click event directly on AbstractEvent. Its name joins category, action and label
 * with hyphens, and init stores those three values under separate keys.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.notification

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

class NotificationClickEvent : AbstractEvent(
    createName(),
    "event"
) {
    init {
        put("event_category", "header")
        put("event_action", "element_click")
        put("event_label", "uvedomleniya")
    }

    companion object {
        /**
         * This sits in the companion because it runs as a superclass constructor argument, before
         * the instance exists. It yields "header-element_click-uvedomleniya".
         */
        private fun createName(): String =
            listOfNotNull("header", "element_click", "uvedomleniya").joinToString("-")
    }
}
