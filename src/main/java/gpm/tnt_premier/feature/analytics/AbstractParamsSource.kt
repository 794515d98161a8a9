/*
 * Base for sources that add parameters to an analytics event before trackers send it. Analytics
 * calls safeUpdateParams, which runs updateParams and returns the same event, logging rather than
 * rethrowing when it fails.
 */
package gpm.tnt_premier.feature.analytics

import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import one.premier.logger.DummyLog
import one.premier.logger.Logger

abstract class AbstractParamsSource {

    companion object {
        const val TAG = "AbstractParamsSource"
        val logger: DummyLog = Logger.createLogger(TAG)
    }

    /**
     * Skips null, empty and whitespace-only values, so no blank parameter is stored.
     */
    fun MutableMap<String, Any>.putIsNotEmpty(key: String, value: String?) {
        if (value.isNullOrBlank()) return
        put(key, value)
    }

    fun safeUpdateParams(event: AbstractEvent): AbstractEvent = try {
        updateParams(event)
        event
    } catch (throwable: Throwable) {
        logger.message("Fill in ${javaClass.simpleName} is crashed and disabled")
        event
    }

    abstract fun updateParams(event: AbstractEvent)
}
