/*
 * Base for menu events grouped as "event": the name joins the non-null category, action and label
 * with hyphens, so menu, element_click and katalog give menu-element_click-katalog, and only
 * non-null pieces become params.
 */
package gpm.tnt_premier.feature.analytics.events

import gpm.tnt_premier.feature.analytics.misc.Transliterator

abstract class AbstractMenuEvent(
    category: String?,
    action: String?,
    label: String?,
    context: String? = null,
    elementLocation: String? = null,
) : AbstractEvent(
    name = listOfNotNull(category, action, label).joinToString(separator = "-"),
    group = EVENT_TAG,
) {

    init {
        if (category != null) put("event_category", category)
        if (action != null) put("event_action", action)
        if (label != null) put("event_label", label)
        // Context is lowercased and the element location goes through Transliterator.translit
        // before storing.
        if (context != null) put("event_context", context.lowercase())
        if (elementLocation != null) {
            put("event_element_location", Transliterator.translit(elementLocation))
        }
    }

    private companion object {

        const val EVENT_TAG = "event"
    }
}
