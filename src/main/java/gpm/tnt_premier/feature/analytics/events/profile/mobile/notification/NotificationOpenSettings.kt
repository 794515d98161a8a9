/*
 * Builds a parameterless click event whose name joins the same category, action and label that
 * init stores as separate keys.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.notification

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

class NotificationOpenSettings : AbstractEvent(
    createName(),
    "event"
) {
    init {
        put(
            "event_category",
            "uvedomleniya"
        )
        put("event_action", "element_click")
        put("event_label", "pereiti_v_nastroiki")
    }

    companion object {
        /**
         * This is called from the superclass constructor argument, so it must not use instance
         * state. It yields "uvedomleniya-element_click-pereiti_v_nastroiki".
         */
        private fun createName(): String =
            listOfNotNull("uvedomleniya", "element_click", "pereiti_v_nastroiki").joinToString("-")
    }
}
