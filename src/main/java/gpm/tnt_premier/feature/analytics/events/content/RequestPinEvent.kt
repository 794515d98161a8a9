package gpm.tnt_premier.feature.analytics.events.content

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

/**
 * Sent when the player asks for the profile PIN before age-restricted content. The tree names no
 * string for this event: its name and the video_id key are derived from the class and its
 * arguments; content_id is the key the other content events use.
 */
class RequestPinEvent(
    videoId: String?,
    contentId: String?,
) : AbstractEvent(name = "request_pin", group = "event") {

    init {
        putIsNotEmpty("video_id", videoId)
        putIsNotEmpty("content_id", contentId)
    }
}
