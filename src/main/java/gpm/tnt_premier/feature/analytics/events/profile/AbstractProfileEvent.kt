/*
 * Base class for profile analytics events: subclasses pass action, label, context and location,
 * and only the non-null ones are stored.
 */
package gpm.tnt_premier.feature.analytics.events.profile

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

abstract class AbstractProfileEvent(
    action: String?,
    label: String? = null,
    context: String? = null,
    elementLocation: String? = null,
    category: String = "profile",
) : AbstractEvent(
    name = listOfNotNull(category, action, label).joinToString("-"),
    group = "event",
) {
    init {
        // обязательные поля для профиля
        put("event_category", category)

        // опциональные поля для профиля
        action?.let { put("event_action", it) }
        label?.let { put("event_label", it) }
        context?.let { put("event_context", it) }
        elementLocation?.let { put("event_element_location", it) }
    }
}
