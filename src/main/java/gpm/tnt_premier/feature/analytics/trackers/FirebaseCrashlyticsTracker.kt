/*
 * Writes a line from the previous screen to the current screen to a logger tagged
 * firebase_pageview, only for page-view events, and ignores all other events.
 */
package gpm.tnt_premier.feature.analytics.trackers

import gpm.tnt_premier.feature.analytics.AbstractTracker
import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.events.IPageViewEvent

import one.premier.logger.Logger

internal class FirebaseCrashlyticsTracker : AbstractTracker(TAG) {
    companion object {
        const val TAG = "firebase_pageview"
        private val logger = Logger.createLogger(TAG)
    }
    override fun send(event: AbstractEvent, immediately: Boolean) {
        // A missing or null screen param is written as "empty_param".
        val previousPage = event.params["event_prev_screen_name"]?.toString() ?: "empty_param"
        val currentPage = event.params["screen_name"]?.toString() ?: "empty_param"
        if (event is IPageViewEvent) {
            logger.message("$previousPage -> $currentPage")
        }
    }
}
