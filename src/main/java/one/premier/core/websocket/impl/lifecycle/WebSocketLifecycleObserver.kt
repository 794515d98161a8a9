/*
 * Connects the WebSocket feature when the process lifecycle reaches onStart and disconnects it on
 * onStop, logging each event. The provider runs once, on the first of these callbacks, and that
 * same feature instance is reused afterwards.
 */
package one.premier.core.websocket.impl.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import one.premier.core.websocket.api.WebSocketFeature
import one.premier.core.websocket.impl.utils.loggerFeature

internal class WebSocketLifecycleObserver(
    private val webSocketFeatureProvider: () -> WebSocketFeature,
) : DefaultLifecycleObserver {
    private val webSocketFeatureDelegate = lazy { webSocketFeatureProvider() }

    override fun onStart(owner: LifecycleOwner) {
        logger.d { "onStart" }
        webSocketFeatureDelegate.value.connect()
    }

    override fun onStop(owner: LifecycleOwner) {
        logger.d { "onStop" }
        webSocketFeatureDelegate.value.disconnect()
    }

    companion object {
        private val logger = loggerFeature.createLogger("WebSocketLifecycle")
    }
}
