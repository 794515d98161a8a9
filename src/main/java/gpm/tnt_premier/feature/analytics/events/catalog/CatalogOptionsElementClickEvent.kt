/*
 * Builds a content element_click event for a catalog option: the name always joins to
 * content-element_click-katalog, and only event_context depends on the option text.
 */
package gpm.tnt_premier.feature.analytics.events.catalog

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

class CatalogOptionsElementClickEvent(option: String) : AbstractEvent(
    name = listOfNotNull(
        "content",
        "element_click",
        "katalog"
    ).joinToString("-"), group = "event"
) {
    init {
        put("event_category", "content")
        put("event_action", "element_click")
        put("event_label", "katalog")
        // lowercase() makes the match ignore case, so Фильмы and фильмы both give movies; any text
        // outside the three listed titles reports unknown.
        val context = when (option.lowercase()) {
            "фильмы" -> "movies"
            "сериалы" -> "series"
            "шоу" -> "shows"
            else -> "unknown"
        }
        put("event_context", context)
    }
}
