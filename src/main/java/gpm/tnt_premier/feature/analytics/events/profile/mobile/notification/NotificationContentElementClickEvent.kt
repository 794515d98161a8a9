/*
 * Builds a content click event whose name is fixed. The init block stores category, action and
 * label, a context chosen by the subscription flag, and the optional channel and content type.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.notification

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

class NotificationContentElementClickEvent(
    isSubscribed: Boolean,
    channelId: String? = null,
    contentType: String? = null
) : AbstractEvent(
    createName(),
    "event"
) {
    init {
        put("event_category", "content")
        put("event_action", "element_click")
        put("event_label", "uvedomleniya_vklucheny")
        // true gives "kolokolchik_on" and false gives "kolokolchik_off". The name omits this
        // value, so both states share one event name.
        put(
            "event_context",
            if (isSubscribed) "kolokolchik_on" else "kolokolchik_off"
        )
        // Both optional values default to null and go through putIsNotEmpty rather than put.
        putIsNotEmpty("channel_id", channelId)
        putIsNotEmpty("content_type", contentType)
    }

    companion object {
        private fun createName(): String =
            listOfNotNull("content", "element_click", "uvedomleniya_vklucheny").joinToString("-")
    }
}
