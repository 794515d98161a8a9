/*
 * Builds the content element_click video event. type becomes the event context and also decides
 * whether the item position and season are reported.
 */
package gpm.tnt_premier.feature.analytics.events.content

class ContentElementClickVideo(
    type: String?,
    contentId: String?,
    videoId: String?,
    cardgroupId: String? = null,
    position: Int? = null,
    season: Int? = null,
    cardgroupPosition: Int? = null,
    contentType: String?,
    responseModelTag: String? = null,
    contentAgeRestriction: String? = null
) : AbstractContentEvent(
    "event", "element_click", "video", context = type
) {
    init {
        // The content id goes under channel_id, and the video id goes under content_id.
        putIsNotEmpty("channel_id", contentId)
        putIsNotEmpty("content_id", videoId)
        // Trailers are reported without list position and season
        if (type != TYPE_TRAILER) {
            if (position != null) {
                // Item position is put as an Int shifted by one, so 0 becomes 1; season is sent
                // unshifted as content_playlist_id.
                put("content_in_list_position", position + 1)
            }
            if (season != null) {
                put("content_playlist_id", season)
            }
        }

        // Unlike the item position, this is sent for trailers too, as a string shifted by one:
        // card group position 2 is reported as 3.
        if (cardgroupPosition != null) {
            put(
                "content_list_position",
                (cardgroupPosition + 1).toString()
            )
        }

        putIsNotEmpty("content_list_id", cardgroupId)
        putIsNotEmpty("ab_variant", responseModelTag)
        putIsNotEmpty("content_type", contentType)

        putIsNotEmpty("content_age_restriction", contentAgeRestriction.removePlusSuffix())
    }

    /**
     * Intended values for type; of these, only TYPE_TRAILER changes what the init block puts.
     */
    companion object {
        const val TYPE_TRAILER = "trailer"
        const val TYPE_HISTORY = "istoriya_prosmotra"
        const val TYPE_EXCLUSIVE = "ekskluzivy"
        const val TYPE_EPISODE = "sezon"
    }
}
