/*
 * Base tracker whose checkAndSend passes events to the subclass's send only until disable() is
 * called; nothing here turns it back on.
 */
package one.premier.features.monitoring.trackers

import one.premier.features.monitoring.events.AbstractEvent

abstract class AbstractTracker(val name: String) {
    abstract fun send(event: AbstractEvent)

    protected var isEnabled: Boolean = true

    fun checkAndSend(event: AbstractEvent) {
        if (!isEnabled) return

        send(event)
    }

    fun disable() {
        isEnabled = false
    }
}
