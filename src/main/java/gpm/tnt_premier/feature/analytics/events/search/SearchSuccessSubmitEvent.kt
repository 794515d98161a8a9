/*
 * Analytics event for a confirmed search, passing two fixed event values plus the caller's search
 * context and query to AbstractSearchEvent.
 */
package gpm.tnt_premier.feature.analytics.events.search

class SearchSuccessSubmitEvent(
    searchContext: String,
    searchQuery: String
    ): AbstractSearchEvent(
    "success",
    "podtverzhdenie_poiskovogo_zaprosa",
        searchContext,
        searchQuery
) {
    /**
     * Values meant for this event's searchContext argument.
     */
    class SearchContext{
        companion object {
            const val SEARCH = "poisk"
            const val TEXT_SEARCH = "tekstovyi_poisk"
            const val VOICE_SEARCH = "golosovoi_poisk"
            const val SEARCH_HISTORY = "istoriya_poiska"
        }
    }
}
