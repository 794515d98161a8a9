/*
 * Logs a click on a TV channel with its id. The group title is its context. content_type is always
 * "live", and the "pleer" location is added only when isPlayer is true.
 */
package gpm.tnt_premier.feature.analytics.events.player.channelsMenu

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

class TvChannelClickEvent(
    channelId: String,
    channelsGroupTitle: String,
    isPlayer: Boolean = false
) : AbstractEvent(
    name = createName(),
    group = "event"
) {
    companion object {
        private fun createName(): String {
            return listOfNotNull("content", "element_click", "telekanal").joinToString("-")
        }
    }

    init {
        put("event_category", "content")
        put("event_action", "element_click")
        put("event_label", "telekanal")
        // The group title is stored as given, without the name conversion the purchase events
        // apply to their context.
        put("event_context", channelsGroupTitle)
        put("channel_id", channelId)
        put("content_type", "live")
        if (isPlayer) {
            put("event_element_location", "pleer")
        }
    }
}
