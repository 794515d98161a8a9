/*
 * Base for analytics trackers. Analytics calls only the safe wrappers, which run the subclass
 * hooks and, on any Throwable, log the failure and switch the tracker off.
 */
package gpm.tnt_premier.feature.analytics

import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import one.premier.logger.DummyLog
import one.premier.logger.Logger

abstract class AbstractTracker(val name: String) {
    companion object {
        const val TAG = "AbstractTracker"
        val logger: DummyLog = Logger.createLogger(TAG)
    }

    var isEnabled: Boolean = true

    fun disable() {
        isEnabled = false
    }

    /**
     * A failure sets isEnabled to false, and nothing in this class sets it back to true.
     */
    fun executeOrDisable(type: String, execution: () -> Unit) {
        try {
            execution()
        } catch (throwable: Throwable) {
            disable()
            logger.message(
                "$type in $name is crashed and disabled"
            )
        }
    }

    open fun handle(action: AbstractAction) {
    }

    abstract fun send(event: AbstractEvent, immediately: Boolean)

    open fun initialize() {

    }

    fun safeHandle(action: AbstractAction) {
        if (isEnabled) {
            executeOrDisable("Handle action") { handle(action) }
        }
    }

    /**
     * Runs whatever the value of isEnabled. A failure here disables the tracker, so later handle
     * and send calls are skipped.
     */
    fun safeInitialize() {
        executeOrDisable("Initialize") { initialize() }
    }

    fun safeSend(event: AbstractEvent, immediately: Boolean) {
        // Events flagged ignore are skipped by every tracker.
        if (event.ignore || !isEnabled) return
        executeOrDisable("Send event") { send(event, immediately) }
    }
}
