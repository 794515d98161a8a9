/*
 * Builds the content element_click polka event through AbstractMenuEvent and adds the list
 * position and list id only when they are given.
 */
package gpm.tnt_premier.feature.analytics.events.catalog

import gpm.tnt_premier.feature.analytics.events.AbstractMenuEvent

class ClickCollectionPolkaEvent(
    listPosition: Int? = null,
    listId: String? = null,
    context: String? = null
) : AbstractMenuEvent(
    "content",
    "element_click",
    "polka",
    context
) {
    init {
        // The position is sent as a string exactly as passed, with no shift by one.
        listPosition?.let { put("content_list_position", it.toString()) }
        listId?.let { put("content_list_id", it) }
    }
}
