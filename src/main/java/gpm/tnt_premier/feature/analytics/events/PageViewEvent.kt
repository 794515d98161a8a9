/*
 * Page view event named and grouped pageview, with optional content and channel ids; the screen
 * becomes screenName only, not a param or AbstractEvent's screen.
 */
package gpm.tnt_premier.feature.analytics.events

import gpm.tnt_premier.feature.analytics.misc.Transliterator

open class PageViewEvent(
    screen: String,
    contentId: String? = null,
    channelId: String? = null
): AbstractEvent(
    name = EVENT_TAG, group = EVENT_TAG
), IPageViewEvent {

    companion object {
        const val EVENT_TAG = "pageview"
        const val ROOT: Char = '/'
        const val UNKNOWN: String = "UNKNOWN"
    }

    /**
     * A screen without a leading slash is transliterated and prefixed with one; an empty screen,
     * or one that already starts with /, is kept unchanged and untransliterated.
     */
    override val screenName: String = if (screen.isNotEmpty() && screen[0] != ROOT) ROOT + Transliterator.translit(screen) else screen

    init {
        contentId?.let { put("content_id", contentId) }
        channelId?.let { put("channel_id", channelId) }
    }
}
