/*
 * Logs a successful playback start under the fixed name "player-success-play_start". It adds the
 * channel and content data, plus flags for recommendation and autoplay. Each instance gets a fresh
 * random UUID as player_view_id, so two events built for the same playback carry different ids.
 */
package gpm.tnt_premier.feature.analytics.events.player

import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.events.content.removePlusSuffix
import java.util.UUID

class PlayerSuccessPlayEvent(
    channelId: String,
    contentId: String?,
    contentType: String? = null,
    isAutoplay: Boolean = true,
    isRecommendation: Boolean = false,
    contentAgeRestriction: String? = null
) : AbstractEvent(
    name = createName(),
    group = "event"
) {
    companion object {
        const val LIVE_CONTENT_TYPE = "live"

        private fun createName(): String {
            // Every part is a non-null literal, so listOfNotNull drops nothing and the result is
            // always "player-success-play_start".
            return listOfNotNull("player", "success", "play_start").joinToString("-")
        }
    }

    init {
        put("event_category", "player")
        put("event_action", "success")
        put("event_label", "play_start")

        if (isRecommendation) {
            put("event_element_location", "pleer_rekomendacii")
        }

        put("channel_id", channelId)
        putIsNotEmpty("content_id", contentId)
        putIsNotEmpty("content_type", contentType)
        put("player_view_id", UUID.randomUUID().toString())
        // Only autoplay yields the context "auto"; a manual start passes null to putIsNotEmpty
        // instead of a value.
        val context = if (isAutoplay) {
            "auto"
        } else {
            null
        }
        putIsNotEmpty("event_context", context)
        // removePlusSuffix is called with a plain dot on a String?, so it must accept null, and
        // the default null age restriction reaches it too.
        putIsNotEmpty("content_age_restriction", contentAgeRestriction.removePlusSuffix())
    }
}
