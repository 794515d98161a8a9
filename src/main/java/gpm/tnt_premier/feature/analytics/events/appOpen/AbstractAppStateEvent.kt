/*
 * Builds analytics events for app state changes. The event name is built from action and label,
 * and the init block fills in the event's fields, always with category "app". It also stores a
 * JSON string holding the session source, the store title and the notification permission.
 */
package gpm.tnt_premier.feature.analytics.events.appOpen

import com.google.gson.Gson

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

abstract class AbstractAppStateEvent(
    val action: String?,
    val label: String? = "open",
    val context: String? = null,
    val sessionSource: SessionSource,
    val hasNotificationPermission: Boolean?,
    val store: Store,
) : AbstractEvent(
    createName(action, label),
    "event"
) {
    /**
     * This block runs after the AbstractEvent constructor, so the name already exists. A null
     * action, label or context is left out rather than stored.
     */
    init {
        //auto send session_from, source_store, push_enabled
        val eventJson = Gson().toJson(
            mapOf(
                "session_from" to sessionSource.source,
                "source_store" to store.title,
                "push_enabled" to hasNotificationPermission,
            )
        )
        put("event_category", "app")
        action?.let { put("event_action", action) }
        label?.let { put("event_label", label) }
        context?.let { put("event_context", context) }
        put("event_json", eventJson)
    }

    companion object {
        // Event name: "app-<action>-<label>", skipping missing parts
        private fun createName(action: String?, label: String?): String =
            listOfNotNull("app", action, label).joinToString("-")
    }
}
