package gpm.tnt_premier.feature.analytics.events.content

import gpm.tnt_premier.feature.analytics.events.AbstractEvent

/**
 * Sent when the PIN asked for 18+ content was entered, right or wrong. The tree names no string
 * for this event: its name and the video_id and is_pin_correct keys are derived from the class and
 * its arguments; content_id is the key the other content events use.
 */
class ContentPin18PlusEvent(
    contentId: String?,
    videoId: String?,
    isPinCorrect: Boolean,
) : AbstractEvent(name = "content_pin_18_plus", group = "event") {

    init {
        putIsNotEmpty("content_id", contentId)
        putIsNotEmpty("video_id", videoId)
        put("is_pin_correct", isPinCorrect)
    }
}
