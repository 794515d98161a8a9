/*
 * Page view for a prems item on screen "/prems", carrying its content and channel ids.
 */
package gpm.tnt_premier.feature.analytics.events.shorts

import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.events.IPageViewEvent

/**
 * Page View для ролика Prems
 */
class PremsPageViewEvent(contentId: String, channelId: String) :
    AbstractEvent("pageview", "pageview"), IPageViewEvent {

    companion object {
        const val ROOT = "/"
        const val UNKNOWN = "UNKNOWN"
    }

    override val screenName: String
        get() = "/prems"

    /**
     * Always false, and any assignment is discarded.
     */
    override var ignore: Boolean
        get() = false
        set(value) {}

    /**
     * Both ids are put as given, with no empty check.
     */
    init {
        put("content_id", contentId)
        put("channel_id", channelId)
    }
}
