/*
 * Public contract for one socket connection: connection state and incoming events come as flows,
 * while connect, subscribe to a topic, disconnect and cleanup drive it.
 */
package one.premier.core.websocket.api

import kotlinx.coroutines.flow.Flow

import one.premier.core.websocket.api.entity.WebSocketEvent
import one.premier.core.websocket.api.entity.WebSocketState

interface WebSocketFeature {

    val socketState: Flow<WebSocketState>

    val eventsFlow: Flow<WebSocketEvent>

    fun connect()

    fun subscribe(topicId: String, subscriptionToken: String?)

    fun disconnect()

    fun cleanup()
}
