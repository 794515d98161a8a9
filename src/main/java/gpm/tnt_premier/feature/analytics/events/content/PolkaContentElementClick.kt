/*
 * Builds the click event for an item on a shelf (context "polka") and fills it with the item's
 * list, type, age and revenue data. The fixed category, action and context go first. The
 * search-recommendation flag adds an element location. The remaining fields are put directly when
 * non-null or handed to putIsNotEmpty.
 */
package gpm.tnt_premier.feature.analytics.events.content

import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.events.EventContentRevenue

/**
 * Because label is non-null, listOfNotNull drops nothing from the name. With the default label the
 * name is "content-element_click-content", and a label of "telekanal" gives
 * "content-element_click-telekanal".
 */
class PolkaContentElementClick(
    isSearchRecommendation: Boolean = false,
    channelId: String,
    contentInListPosition: String,
    contentListPosition: String?,
    contentListId: String?,
    contentListName: String?,
    contentType: String?,
     label: String = "content",
    responseModelTag: String? = null,
    contentAgeRestriction: String? = null,
    eventContentRevenue: EventContentRevenue? = null
) : AbstractEvent(
    name = listOfNotNull("content", "element_click", label).joinToString("-"),
    group = "event"
) {

    companion object {
        const val LIVE_CONTENT_TYPE = "live"
        const val TV_LABEL = "telekanal"
    }

    init {
        put("event_category", "content")
        put("event_action", "element_click")
        put("event_context", "polka")

        if (isSearchRecommendation) {
            put("event_element_location", "poisk_rekomendacii")
        }
        put("event_label", label)

        putIsNotEmpty("channel_id", channelId)
        // This is put unconditionally because its parameter is non-null, unlike the optional list
        // fields below.
        put("content_in_list_position", contentInListPosition)
        putIsNotEmpty("content_list_name", contentListName)
        putIsNotEmpty("ab_variant", responseModelTag)
        contentListPosition?.let { put("content_list_position", it) }
        contentListId?.let { put("content_list_id", it) }
        contentType?.let { put("content_type", it) }
        // The age restriction goes through removePlusSuffix before putIsNotEmpty sees it.
        putIsNotEmpty("content_age_restriction", contentAgeRestriction.removePlusSuffix())
        putIsNotEmpty("content_revenue", eventContentRevenue?.contentRevenue)
    }
}
