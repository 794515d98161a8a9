/*
 * Tracks the current and previous screen names from page-view events and writes them into each
 * event's parameters. A screen name set on the event itself takes precedence over the tracked
 * names.
 */
package gpm.tnt_premier.feature.analytics.sources

import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.AbstractParamsSource
import gpm.tnt_premier.feature.analytics.IScreenSource
import gpm.tnt_premier.feature.analytics.events.IPageViewEvent

class PredictoScreenParamsSource : AbstractParamsSource(), IScreenSource {

    override var prevScreenName : String? = null
    override var currentScreenName : String? = null

    override fun updateParams(event : AbstractEvent) {
        // A repeated page view of the current screen is marked ignored and leaves the history
        // unchanged. For screens A, A, B, the second A is ignored, and after B prev is A and
        // current is B.
        if (event is IPageViewEvent) {
            event.ignore = (event.screenName == currentScreenName)
            if (!event.ignore) {
                prevScreenName = currentScreenName
                currentScreenName = event.screenName
            }
        }
        if (event is AbstractEvent) {
            event.params.putIsNotEmpty("event_prev_screen_name",
                event.prevScreen ?: prevScreenName)

            event.params.putIsNotEmpty("screen_name",
                event.screen ?: currentScreenName)
        }
    }
}
