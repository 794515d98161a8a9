package gpm.tnt_premier.feature.analytics.events.search

/**
 * Клик по элементу на плашке Недавно искали
 */
class SearchElementClickRecentEvent(context: String) : AbstractSearchEvent("element_click", "nedavno_iskali", context) {

    /**
     * Values for the context argument of this event.
     */
    object SearchHistoryContext {
        const val SEARCH_HISTORY = "istoriya_poiska"
        const val CLEAR = "ochistit"
    }
}
