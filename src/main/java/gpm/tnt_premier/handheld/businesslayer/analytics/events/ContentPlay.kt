/*
 * Builds the content_play event. Season and episode default to null for content that has neither.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class ContentPlay(
    contentType: String?,
    contentId: String?,
    season: Int? = null,
    episode: Int? = null,
) : AbstractEvent("content_play") {

    init {
        put("af_content_type", contentType)
        put("af_content_id", contentId)
        // toString turns a null Int into the text "null". So season 2 is sent as "2", and an
        // absent season is sent as "null".
        put("season", season.toString())
        put("episode_number", episode.toString())
    }
}
