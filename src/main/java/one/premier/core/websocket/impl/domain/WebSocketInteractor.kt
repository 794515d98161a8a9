package one.premier.core.websocket.impl.domain

import kotlinx.coroutines.flow.Flow
import one.premier.core.websocket.api.entity.WebSocketEvent
import one.premier.core.websocket.api.entity.WebSocketState

/**
 * Interactor for providing access to WebSocket functionality.
 *
 * @param repository The repository that manages the WebSocket connection.
 */
class WebSocketInteractor(
    private val repository: WebSocketClientRepository,
){

    /**
     * Every call passes straight through to the repository with no added logic.
     */
    fun connect() {
        repository.connect()
    }

    fun cleanup() {
        repository.cleanup()
    }

    fun disconnect() {
        repository.disconnect()
    }

    fun subscribe(topicId: String, subscriptionToken: String?) {
        repository.subscribe(topicId, subscriptionToken)
    }

    /**
     * Both flows are read from the repository once, when the interactor is constructed.
     */
    val eventsFlow: Flow<WebSocketEvent> = repository.eventsFlow

    val socketState: Flow<WebSocketState> = repository.socketState
}
