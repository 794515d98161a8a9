/*
 * Builds the page-view analytics event for the filters screen. Its name is "filters" followed by
 * the query's parameters, joined as a sorted query string.
 */
package one.premier.features.catalog.events

import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import one.premier.features.catalog.businesslayer.CatalogQuery

internal class FiltersPageViewEvent(state: CatalogQuery) : PageViewEvent(
    screen = state.createScreenName()
) {
    companion object {

        fun CatalogQuery.createScreenName(): String {
            // types, genres, countries and years come first in that order, and all other keys
            // follow by name. For example, {years=2020, a=1, genres=drama} gives
            // "?genres=drama&years=2020&a=1", and an empty map gives "?".
            val queryParamsString = toQueryParams()
                .toSortedMap(compareBy({ key ->
                    when (key) {
                        "types" -> 0
                        "genres" -> 1
                        "countries" -> 2
                        "years" -> 3
                        else -> Int.MAX_VALUE
                    }
                }, { it }))
                .map { (key, value) -> "$key=$value" }
                .joinToString(separator = "&", prefix = "?") { it }
            return "filters$queryParamsString"
        }
    }
}
