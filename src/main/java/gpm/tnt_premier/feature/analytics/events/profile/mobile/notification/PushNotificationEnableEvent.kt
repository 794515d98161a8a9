/*
 * Builds a content click event with a fixed name, fixed group, label, location, action, context
 * and content type, and an optional channel id.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.notification

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

class PushNotificationEnableEvent(channelId: String? = null) : AbstractEvent(
    createName(),
    "event"
) {

    init {
        put("event_group", "event")
        put("event_label", "vkluchit_napominanie")
        put(
            "event_element_location",
            "popup | curtain"
        )
        put("event_category", "content")
        put("event_action", "element_click")
        // The name is built only from category, action and label, so this context and content_type
        // do not appear in it.
        put("event_context", "pereiti_v_nastroiki")
        put("content_type", "live")
        // channelId defaults to null and is passed through putIsNotEmpty rather than put.
        putIsNotEmpty("channel_id", channelId)
    }

    companion object {
        private fun createName(): String =
            listOfNotNull("content", "element_click", "vkluchit_napominanie").joinToString("-")
    }
}
