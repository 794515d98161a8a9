/*
 * Implements the public socket contract by forwarding every property read and call, unchanged, to
 * WebSocketInteractor, so state, events and connection control all come from that one object. Both
 * flows are read through getters on each access, not cached here.
 */
package one.premier.core.websocket.impl

import kotlinx.coroutines.flow.Flow

import one.premier.core.websocket.api.WebSocketFeature
import one.premier.core.websocket.api.entity.WebSocketEvent
import one.premier.core.websocket.api.entity.WebSocketState
import one.premier.core.websocket.impl.domain.WebSocketInteractor

class WebSocketFeatureImpl(
    private val interactor: WebSocketInteractor,
) : WebSocketFeature {

    override val socketState: Flow<WebSocketState>
        get() = interactor.socketState

    override val eventsFlow: Flow<WebSocketEvent>
        get() = interactor.eventsFlow

    override fun connect() {
        interactor.connect()
    }

    override fun subscribe(topicId: String, subscriptionToken: String?) {
        interactor.subscribe(topicId, subscriptionToken)
    }

    override fun disconnect() {
        interactor.disconnect()
    }

    override fun cleanup() {
        interactor.cleanup()
    }
}
