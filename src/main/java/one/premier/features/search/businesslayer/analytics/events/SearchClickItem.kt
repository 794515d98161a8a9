/*
 * Search-result click event that passes key, content and source to SearchContent under a fixed
 * event name.
 */
package one.premier.features.search.businesslayer.analytics.events

import one.premier.features.search.api.businesslayer.analytics.events.SearchContent

class SearchClickItem(
    searchKey: String,
    content: String,
    source: String
) : SearchContent(
    searchKey,
    content,
    source, "search_click_item"
)
