/*
 * Base search analytics event that puts the search key, content and source as parameters under the
 * event name it is given.
 */
package one.premier.features.search.api.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

open class SearchContent(
    searchKey: String,
    content: String,
    source: String,
    eventName: String
) : AbstractEvent(eventName) {
    init {
        put("search_key", searchKey)
        put("search_content", content)
        put("source", source)
    }
}
