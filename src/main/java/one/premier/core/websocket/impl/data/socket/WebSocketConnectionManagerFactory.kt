/*
 * Declares how a WebSocketConnectionManager is built from a caller's coroutine scope and the event
 * and state flows that the manager will write to.
 */
package one.premier.core.websocket.impl.data.socket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import one.premier.core.websocket.api.entity.WebSocketEvent
import one.premier.core.websocket.api.entity.WebSocketState

internal interface WebSocketConnectionManagerFactory {
    fun create(
        scope: CoroutineScope,
        eventsFlow: MutableSharedFlow<WebSocketEvent>,
        stateFlow: MutableStateFlow<WebSocketState>
    ): WebSocketConnectionManager
}
