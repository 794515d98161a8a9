/*
 * Search analytics event that sends the SearchContent parameters under the fixed event name
 * "search".
 */
package one.premier.features.search.api.businesslayer.analytics.events

class Search(
    searchKey: String,
    content: String,
    source: String
) : SearchContent(
    searchKey = searchKey,
    content = content,
    source = source,
    eventName = "search"
)
