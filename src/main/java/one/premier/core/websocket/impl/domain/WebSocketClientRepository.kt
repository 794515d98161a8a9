/*
 * Declares the WebSocket client contract: connection lifecycle calls, topic subscription with an
 * optional token, and flows of incoming events and socket state.
 */
package one.premier.core.websocket.impl.domain

import kotlinx.coroutines.flow.Flow
import one.premier.core.websocket.api.entity.WebSocketEvent
import one.premier.core.websocket.api.entity.WebSocketState

interface WebSocketClientRepository {

    fun connect()

    fun cleanup()

    fun disconnect()

    fun subscribe(topicId: String, subscriptionToken: String?)

    val eventsFlow: Flow<WebSocketEvent>

    val socketState: Flow<WebSocketState>
}
