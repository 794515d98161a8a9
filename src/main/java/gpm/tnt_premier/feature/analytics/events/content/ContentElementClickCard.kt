/*
 * Builds the content element_click event for a content card. The source becomes the event context,
 * and the card details are added through putIsNotEmpty.
 */
package gpm.tnt_premier.feature.analytics.events.content

class ContentElementClickCard(
    source: String?,
    contentId: String?,
    position: Int,
    type: String?,
    responseModelTag: String? = null,
    elementLink: String? = null,
    contentAgeRestriction: String? = null
) : AbstractContentEvent(
    "event",
    "element_click",
    "content",
    source
) {
    init {
        // contentId is stored under channel_id, not content_id.
        putIsNotEmpty("channel_id", contentId)
        // Position is shifted by one before sending, so position 0 is reported as 1.
        putIsNotEmpty("content_in_list_position", (position + 1).toString())
        putIsNotEmpty("ab_variant", responseModelTag)
        putIsNotEmpty("content_type", type)

        putIsNotEmpty("event_element_link", elementLink)

        // An age rating of 12+ is sent as 12.
        putIsNotEmpty("content_age_restriction", contentAgeRestriction.removePlusSuffix())
    }

    /**
     * Values meant for the source argument; nothing in this class checks that source is one of
     * them.
     */
    companion object {
        const val COLLECTION = "kollekciya"
        const val SEARCH = "poisk"
        const val FAVORITES = "izbrannoe"
        const val CATALOG = "kategoriya"
    }
}
