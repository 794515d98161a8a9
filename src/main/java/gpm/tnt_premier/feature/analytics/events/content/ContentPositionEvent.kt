/*
 * Builds the analytics event for an item inside a content list, adding position fields on top of
 * those ContentEvent already sets. The zero-based index is turned into a one-based position. The
 * list position is shifted by one for "movie" content and by two for any other type, and each
 * extra field is then handed to putIsNotEmpty.
 */
package gpm.tnt_premier.feature.analytics.events.content

import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventContext
import gpm.tnt_premier.feature.analytics.events.EventLabel

open class ContentPositionEvent(
    index: Int,
    action: EventAction,
    label: EventLabel,
    context: EventContext,
    elementLocation: String? = null,
    channelId: String? = null,
    categoryId: String? = null,
    contentPlaylistId: String? = null,
    contentId: String? = null,
    contentType: String,
    responseModelTag: String? = null,
    contentListPosition: Int? = null,
    contentIdList: String? = null,
    contentListName: String? = null
) : ContentEvent(
    action,
    label,
    context,
    elementLocation,
    channelId,
    categoryId,
    contentPlaylistId,
    contentId,
    contentType
) {

    init {
        val movieTypeName = "movie"
        // A null contentListPosition leaves position null. For example, contentListPosition 3
        // gives 4 when contentType is "movie" and 5 for any other type.
        val position = contentListPosition?.let {
            if (contentType == movieTypeName) it + 1 else it + 2
        }
        // The index is zero-based here, so index 0 is sent as "1".
        putIsNotEmpty("content_in_list_position", (index + 1).toString())
        putIsNotEmpty("ab_variant", responseModelTag)
        putIsNotEmpty("content_list_position", position?.toString())
        putIsNotEmpty("content_list_id", contentIdList)
        putIsNotEmpty("content_list_name", contentListName)
    }

}
