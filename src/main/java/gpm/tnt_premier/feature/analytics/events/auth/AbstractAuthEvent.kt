/*
 * Base for auth analytics events. The name joins the non-null category, action and label with
 * hyphens, and init stores each non-null argument under its event_* key.
 */
package gpm.tnt_premier.feature.analytics.events.auth

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

abstract class AbstractAuthEvent(
    category: String?,
    action: String?,
    label: String?,
    context: String? = null,
    elementLocation: String? = null,
) : AbstractEvent(
    createName(category, action, label),
    "event"
) {
    /**
     * Nulls are skipped. For example, "auth", "success" and "vvedite_kod" with no context give the
     * name "auth-success-vvedite_kod" and three stored fields.
     */
    init {
        category?.let { put("event_category", category) }
        action?.let { put("event_action", action) }
        label?.let { put("event_label", label) }
        context?.let { put("event_context", context) }
        elementLocation?.let { put("event_element_location", elementLocation) }
    }

    companion object {
        // Event name: "<category>-<action>-<label>", skipping missing parts
        private fun createName(category: String?, action: String?, label: String?): String =
            listOfNotNull(category, action, label).joinToString("-")
    }
}
