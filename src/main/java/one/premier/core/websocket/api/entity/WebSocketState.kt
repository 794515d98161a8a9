/*
 * Connection states; only the failed state carries data, the Throwable that caused it.
 */
package one.premier.core.websocket.api.entity

sealed class WebSocketState {

    data object Initing : WebSocketState()

    object OnConnectionOpened : WebSocketState()

    object OnConnectionClosed : WebSocketState()

    data class OnConnectionFailed(val throwable: Throwable) : WebSocketState()
}
