/*
 * Builds the player_start_video event from a nullable content type and id plus a sequence number.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

/**
 * Событие для попытки старта видео
 */
class PlayerStartVideo(
    contentType: String?,
    contentId: String?,
    sequence: Int,
) : AbstractEvent("player_start_video") {

    init {
        put("af_content_type", contentType)
        put("af_content_id", contentId)
        // sequence is put as an Int, whereas ContentPlay turns season and episode into text first.
        put("sequence", sequence)
    }
}
