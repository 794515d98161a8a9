/*
 * Builds each WebSocketConnectionManager around the single ReconnectionScheduler this factory
 * holds, so every manager it creates counts attempts and plans reconnects through that same
 * scheduler.
 */
package one.premier.core.websocket.impl.data.socket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import one.premier.core.websocket.api.entity.WebSocketEvent
import one.premier.core.websocket.api.entity.WebSocketState

internal class WebSocketConnectionManagerFactoryImpl(
    private val reconnectionScheduler: ReconnectionScheduler
) : WebSocketConnectionManagerFactory {

    override fun create(
        scope: CoroutineScope,
        eventsFlow: MutableSharedFlow<WebSocketEvent>,
        stateFlow: MutableStateFlow<WebSocketState>
    ): WebSocketConnectionManager {
        // The caller's stateFlow becomes the manager's socketState, which the manager's callbacks
        // emit opened, closed and failed states into.
        return WebSocketConnectionManager(
            scope = scope,
            reconnectionScheduler = reconnectionScheduler,
            eventsFlow = eventsFlow,
            socketState = stateFlow
        )
    }
}
