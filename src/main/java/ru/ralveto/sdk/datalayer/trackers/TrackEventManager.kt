/*
 * Builds a list of event trackers from the SDK's configuration and sends each tracked event to
 * every tracker in that list. init must run before trackEvent: it clears the list and rebuilds it,
 * and if no config is available the list stays empty, so trackEvent does nothing. In lite API
 * mode, boolean client-config flags choose the trackers; otherwise the client config's list of
 * tracker names chooses them.
 */
package ru.ralveto.sdk.datalayer.trackers

import android.content.Context

import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidClientConfigProvider
import ru.ralveto.sdk.datalayer.GidConfigProvider
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.GidClientConfig

internal object TrackEventManager {
    /**
     * Resolved from the service locator on first access, which happens only when a
     * TrackingReceiver is built.
     */
    private val context: Context by lazy {
        GidServiceLocator.inject(Context::class.java)
    }
    private val trackers: MutableList<ITracker> = mutableListOf()

    fun init() {
        GidLogger.d("Configure trackers")
        // Clearing first makes a repeated init rebuild the list instead of appending to it.
        trackers.clear()
        val config = GidConfigProvider.configSafe ?: return
        val clientConfig = GidClientConfigProvider.clientConfig

        if (GidSdk.useLiteApi) {
            if (clientConfig.goya) {
                trackers.add(GoyaTracker())
                GidLogger.d("Goya Lite SDK created")
            }
            if (GidSdk.useLiteApi && clientConfig.trackingReceiver) {
                trackers.add(TrackingReceiver(context, config))
                GidLogger.d("Tracking receiver Lite SDK created")
            }

        } else {
            // Each matching name adds one tracker, so a repeated name adds that tracker twice;
            // unknown names are ignored.
            clientConfig.trackers.forEach { trackerName ->
                if (trackerName == "goya") {
                    trackers.add(GoyaTracker())
                    GidLogger.d("Goya created")
                }
                if (trackerName == "tracking_receiver") {
                    trackers.add(TrackingReceiver(context, config))
                    GidLogger.d("Tracking receiver created")
                }
            }
        }
    }

    fun trackEvent(
        eventType: GidClientConfig.EventType,
        screenName: String = "",
        value: String = "0",
        flowName: String? = null,
        error: String = "",
        quuid: String = "",
        callback: (Boolean, Throwable?) -> Unit = GidSdk.defaultCallback
    ) {
        // One id is created per call, so every tracker reports the event under the same reqId.
        val reqId = GidUtils.createReqId()
        val trackerList = trackers

        trackerList.forEach {
            // The same callback is handed to each tracker.
            it.trackEvent(
                eventType = eventType,
                screenName = screenName,
                value = value,
                reqId = reqId,
                flowName = flowName,
                error = error,
                quuid = quuid,
                callback = callback
            )
        }
    }
}
