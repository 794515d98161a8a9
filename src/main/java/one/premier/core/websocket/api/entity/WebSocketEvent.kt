/*
 * Items on the event flow: a topic's message text, or a failure.
 */
package one.premier.core.websocket.api.entity

sealed class WebSocketEvent {

    data class Message(val topicId: String, val webSocketData: String) : WebSocketEvent()

    data class Failure(val throwable: Throwable) : WebSocketEvent()
}
