/*
 * Base for search analytics events: subclasses give only the event name, and init stores the three
 * values under fixed keys.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

open class SearchContent(
    searchKey:String,
    content:String,
    source: String,
    eventName:String
) : AbstractEvent(eventName) {
    init {
        put ("search_key", searchKey)
        put ("search_content", content)
        put ("source", source)
    }
}
