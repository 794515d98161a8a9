/*
 * Builds the analytics event for the cancel button of the watch-next cue point popup, filling
 * fixed event parameters plus channel and content values in init.
 */
package gpm.tnt_premier.feature.analytics.events.player.cuepoints

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

class WatchNextCuePointCancelEvent(
    channelId: String,
    contentId: String?,
    contentType: String? = null,
) : AbstractEvent(
    name = listOf("content", "button_click", "pleer_rekomendacii").joinToString("-"),
    group = "event",
) {
    init {
        put("channel_id", channelId)
        putIsNotEmpty("content_id", contentId)
        putIsNotEmpty("content_type", contentType)

        put("event_category", "content")
        put("event_action", "button_click")
        put("event_label", "pleer_rekomendacii")

        put("event_context", "otmena")
        put("event_element_location", "popup")
    }
}
