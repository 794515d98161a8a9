/*
 * Logs every event under the tag Разметка when verbose is true and logs nothing when it is false.
 */
package gpm.tnt_premier.feature.analytics.trackers

import gpm.tnt_premier.feature.analytics.AbstractTracker
import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import gpm.tnt_premier.feature.analytics.events.IPageViewEvent

import one.premier.logger.Logger

internal class LogTracker(private val verbose: Boolean = true) : AbstractTracker(TAG) {
    companion object {
        const val TAG = "Разметка"
        private val logger = Logger.createLogger(TAG)
    }

    override fun send(event: AbstractEvent, immediately: Boolean) {
        val params = event.params
        // Page views get an extra transition line before the debug line below, with "-" for a
        // missing screen name, so each page view produces two log lines.
        if (verbose) {
            if (event is IPageViewEvent) {
                val previousPage = params["event_prev_screen_name"]?.toString() ?: "-"
                val currentPage = params["screen_name"]?.toString() ?: "-"
                logger.message("$previousPage -> $currentPage ${event.javaClass.simpleName}.kt:1")
            }
        }
        if (verbose) {
            logger.debug("${event.javaClass.simpleName}.kt:1 ${event.name.uppercase()} ${event.params}")
        }
    }
}
