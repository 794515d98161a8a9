/*
 * Declares the single entry point for event tracking; the caller gets the result only through the
 * callback's success flag and error.
 */
package ru.ralveto.sdk.datalayer.trackers

import ru.ralveto.sdk.objects.GidClientConfig

internal interface ITracker {
    fun trackEvent(
        eventType: GidClientConfig.EventType,
        screenName: String = "",
        value: String = "0",
        reqId: String = "",
        flowName: String?,
        error: String = "",
        quuid: String = "",
        callback: (Boolean, Throwable?) -> Unit
    )
}
