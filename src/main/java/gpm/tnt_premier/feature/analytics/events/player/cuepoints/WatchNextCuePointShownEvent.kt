/*
 * Builds the analytics event sent when a content item is shown in the watch-next cue point popup;
 * it carries the same parameters as the click event and differs only in the element_show action.
 */
package gpm.tnt_premier.feature.analytics.events.player.cuepoints

import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.events.content.removePlusSuffix

class WatchNextCuePointShownEvent(
    channelId: String,
    contentId: String?,
    contentType: String,
    contentAgeRestriction: String?,
) : AbstractEvent(
    name = listOf("content", "element_show", "content").joinToString("-"),
    group = "event",
) {
    init {
        put("channel_id", channelId)
        putIsNotEmpty("content_id", contentId)
        putIsNotEmpty("content_type", contentType)

        put("event_category", "content")
        put("event_action", "element_show")
        put("event_label", "content")

        put("event_context", "pleer_rekomendacii")
        put("event_element_location", "popup")

        putIsNotEmpty("content_age_restriction", contentAgeRestriction.removePlusSuffix())
    }
}
