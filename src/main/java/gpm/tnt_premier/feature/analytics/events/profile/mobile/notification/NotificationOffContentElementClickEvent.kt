/*
 * Builds a content click event with a fixed hyphen-joined name and fixed category, action and
 * label. Two optional values are passed on only through putIsNotEmpty.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.notification

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

class NotificationOffContentElementClickEvent(
    channelId: String? = null,
    contentType: String? = null
) : AbstractEvent(
    createName(),
    "event"
) {
    init {
        put("event_category", "content")
        put("event_action", "element_click")
        put("event_label", "uvedomleniya_otklucheny")
        // channelId and contentType default to null, so callers may omit either one.
        putIsNotEmpty("channel_id", channelId)
        putIsNotEmpty("content_type", contentType)
    }

    companion object {
        private fun createName(): String =
            listOfNotNull("content", "element_click", "uvedomleniya_otklucheny").joinToString("-")
    }
}
