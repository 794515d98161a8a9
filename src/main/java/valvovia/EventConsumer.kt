/*
 * Routes values from one consumer callback to one of two handlers, chosen by type. A type of 0
 * forwards picture-in-picture changes to a fullscreen player listener. Any other type sends web
 * socket events to the repository's connection manager. Both instance and value are cast
 * unchecked, so an instance or value that doesn't match the type fails with ClassCastException on
 * the first accept.
 */
package valvovia

import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer

import one.premier.core.websocket.impl.data.WebSocketClientRepositoryImpl
import one.premier.core.websocket.impl.data.network.entity.webSocketEvent.WebSocketEventInner
import one.premier.core.websocket.impl.data.network.entity.webSocketEvent.WebSocketEventType
import one.premier.core.websocket.impl.data.socket.WebSocketConnectionManager
import one.premier.features.player.listeners.FullscreenPlayerUiEventsListener

class EventConsumer(
    val instance: Any,
    val type: Int,
) : Consumer<Any> {

    override fun accept(value: Any) {
        when (type) {
            0 -> {
                val listener: FullscreenPlayerUiEventsListener = instance as FullscreenPlayerUiEventsListener
                val info: PictureInPictureModeChangedInfo = value as PictureInPictureModeChangedInfo

                listener.onPictureInPictureModeChanged(info.isInPictureInPictureMode)
            }
            else -> {
                val repository: WebSocketClientRepositoryImpl =
                    instance as WebSocketClientRepositoryImpl

                // The lazy holder is read here, but its value is read and cast again inside each
                // event branch.
                val connectionManagerLazy = repository.connectionManagerLazy
                val event: WebSocketEventInner = value as WebSocketEventInner

                // This when is a statement, so an event type with no branch below is ignored
                // without error.
                when (event.type) {
                    // Raw message data goes to the manager together with an invoker over the
                    // repository's message parser.
                    WebSocketEventType.MESSAGE -> (connectionManagerLazy.value as WebSocketConnectionManager).onMessage(
                        event.rawData,
                        ReferenceInvoker(repository.messageParser, 15),
                    )
                    // On connect the manager gets only a repository action, and the session is
                    // left unchanged.
                    WebSocketEventType.CONNECTED -> (connectionManagerLazy.value as WebSocketConnectionManager).onConnected(
                        WebSocketRepositoryAction(repository, 1),
                    )
                    WebSocketEventType.CLOSED -> {
                        // The session is cleared before the manager is told, so anything the
                        // manager calls back sees no session. The manager also receives the active
                        // flag, a repository action and a reference to the repository's connect
                        // method.
                        repository.session = null
                        (connectionManagerLazy.value as WebSocketConnectionManager).onClosed(
                            repository.active,
                            WebSocketRepositoryAction(repository, 2),
                            PipelineFunctionReference(
                                1,
                                repository,
                                WebSocketClientRepositoryImpl::class.java,
                                "connect",
                                "connect()V",
                                4,
                                1,
                            ),
                        )
                    }
                    WebSocketEventType.ERROR -> {
                        // This works like the closed branch, but the event's error is passed
                        // first. The connect reference here differs from the closed one only in
                        // its last argument.
                        repository.session = null
                        (connectionManagerLazy.value as WebSocketConnectionManager).onError(
                            event.error,
                            repository.active,
                            WebSocketRepositoryAction(repository, 3),
                            PipelineFunctionReference(
                                1,
                                repository,
                                WebSocketClientRepositoryImpl::class.java,
                                "connect",
                                "connect()V",
                                4,
                                2,
                            ),
                        )
                    }
                }
            }
        }
    }
}
