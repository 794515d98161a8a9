package gpm.tnt_premier.feature.analytics.events.content

import gpm.tnt_premier.feature.analytics.AbstractEvent

/**
 * Sent when the PIN asked before 18+ content is entered: the content, the video and whether the
 * PIN was correct.
 */
class ContentPin18PlusEvent(
    contentId: String?,
    videoId: String?,
    isPinCorrect: Boolean,
) : AbstractEvent(name = "content_pin_18_plus") {
    init {
        putIsNotEmpty("content_id", contentId)
        putIsNotEmpty("video_id", videoId)
        put("is_pin_correct", isPinCorrect)
    }
}
