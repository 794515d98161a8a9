/*
 * Records a click on the watch-broadcast button as a "content-button_click-video" event. Its
 * category, action, label, content type "live" and context are all fixed. Only the channel id
 * varies, and it is added only when non-null.
 */
package gpm.tnt_premier.feature.analytics.events.content

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

/**
 * Клики по кнопкам смотреть трансляцию
 */
class VideoContentButtonClick(
    channelId: String?,
) : AbstractEvent(
    name = listOfNotNull(
        "content",
        "button_click",
        "video"
    ).joinToString("-"),
    group = "event"
) {

    init {
        put("event_category", "content")
        put("event_action", "button_click")
        put("event_label", "video")
        put("content_type", "live")
        put("event_context", "smotret_translyaciu")
        channelId?.let { put("channel_id", it) }
    }
}
