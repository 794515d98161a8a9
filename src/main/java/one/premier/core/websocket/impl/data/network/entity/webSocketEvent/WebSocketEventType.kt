package one.premier.core.websocket.impl.data.network.entity.webSocketEvent

/**
 * Kind of a socket event: the connection opened, a message arrived, or the connection closed or failed.
 */
enum class WebSocketEventType {
    CONNECTED,
    MESSAGE,
    CLOSED,
    ERROR,
}
