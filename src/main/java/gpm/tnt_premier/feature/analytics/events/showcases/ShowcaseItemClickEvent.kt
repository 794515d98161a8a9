/*
 * Builds a content "element_click" event for an item in a showcase list, always in the POLKA
 * context, and adds the item and list details as parameters. The element location is set only for
 * events from search, as the search recommendation location.
 */
package gpm.tnt_premier.feature.analytics.events.showcases

import gpm.tnt_premier.feature.analytics.events.AbstractTypedEvent
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventCategory
import gpm.tnt_premier.feature.analytics.events.EventElementLocation
import gpm.tnt_premier.feature.analytics.events.EventGroup
import gpm.tnt_premier.feature.analytics.events.EventLabel

open class ShowcaseItemClickEvent(
    label: EventLabel,
    itemId: String?,
    itemPosition: Int?,
    contentListPosition: Int,
    contentListId: String?,
    contentListName: String?,
    contentType: String?,
    abVariant: String? = null,
    isEventFromSearch: Boolean = false,
) : AbstractTypedEvent(
    EventGroup.EVENT,
    EventCategory.CONTENT,
    EventAction.ELEMENT_CLICK,
    label.label,
    ShowcasesContext.POLKA,
    if (isEventFromSearch) EventElementLocation.SEARCH_RECOMMENDATION else null,
    abVariant = abVariant,
) {
    companion object {
        const val LIVE_CONTENT_TYPE = "live"
    }

    init {
        putIsNotEmpty("channel_id", itemId)
        // A null itemPosition becomes an empty string here instead of "null"; a position of 3 is
        // passed as "3".
        putIsNotEmpty("content_in_list_position", itemPosition?.toString().orEmpty())
        // Added through put on every event, since contentListPosition cannot be null.
        put("content_list_position", contentListPosition)
        putIsNotEmpty("content_list_id", contentListId)
        putIsNotEmpty("content_list_name", contentListName)
        putIsNotEmpty("content_type", contentType)
    }
}
