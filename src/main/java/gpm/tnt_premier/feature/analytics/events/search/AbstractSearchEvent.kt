/*
 * Base for search-page analytics events. The constructor builds the event name from "search" plus
 * the non-null action and label, then puts event_category "search" and each of action, label,
 * context and search query that is non-null. Subclasses only fix the action and label strings.
 */
package gpm.tnt_premier.feature.analytics.events.search

import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.misc.AnalityticsNameConverter

/**
 * Базовый класс для эвентов со страницы поиска
 */
abstract class AbstractSearchEvent(action: String?, label: String?, context: String? = null, searchQuery: String? = null) : AbstractEvent(
    createName(action, label),
    "event"
) {

    init {
        put("event_category", "search")
        action?.let { put("event_action", it) }
        label?.let { put("event_label", it) }
        context?.let { put("event_context", it) }
        // Only null values are skipped; an empty string is still passed to put. The query goes
        // through AnalityticsNameConverter before it is stored.
        searchQuery?.let { put("event_element_link", AnalityticsNameConverter.convert(it)) }
    }

    companion object {
        /**
         * Null parts are dropped before joining, e.g. action "element_click" with label null gives
         * "search-element_click".
         */
        private fun createName(action: String?, label: String?): String = listOfNotNull("search", action, label).joinToString("-")
    }

}
