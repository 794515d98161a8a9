/*
 * Builds the content impression event. Label and context come from the enums, and init adds list
 * and content fields only for arguments that are non-null. responseModelTag is written as
 * ab_variant here because it is not passed to the base class.
 */
package gpm.tnt_premier.feature.analytics.events.content.impessions

import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.content.CardEventContext

/**
 * Event elementShowContent
 */
class ContentElementShowContentEvent(
    items: List<AbstractImpressionEvent.Data.Item>,
    impressionContext: CardEventContext? = null,
    impressionLabel: EventLabel = EventLabel.CONTENT,
    contentId: String? = null,
    collectionId: String? = null,
    contentCategoryId: String? = null,
    screen: String?,
    prevScreen: String?,
    responseModelTag: String? = null,
    contentListPosition: Int? = null,
    contentIdList: String? = null,
    contentListName: String? = null,
    type: String? = null,
    elementLink: String? = null
) : AbstractImpressionEvent(
    items = items,
    label = impressionLabel.label,
    context = impressionContext?.context,
    screen = screen,
    prevScreen = prevScreen
) {
    init {
        // Movie lists are shifted by one position, all other lists by two
        val position = (if(type == "movie") {
            contentListPosition?.plus(1)
        } else {
            contentListPosition?.plus(2)
        })
        contentId?.let { put("channel_id", it) }
        collectionId?.let { put("content_category_id", it) }
        // Both ids use the same key, and contentCategoryId is put after collectionId.
        contentCategoryId?.let { put("content_category_id", it) }
        responseModelTag?.let { putIsNotEmpty("ab_variant", responseModelTag) }
        // The guard is on the raw value, so position is non-null whenever it is put.
        contentListPosition?.let { put("content_list_position", position) }
        contentIdList?.let {
            put("content_list_id", it)
        }
        contentListName?.let {
            put("content_list_name", contentListName)
        }
        putIsNotEmpty("event_element_link", elementLink)
    }
}
