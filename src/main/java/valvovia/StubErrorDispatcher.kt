/*
 * Wraps a PlayerStub in Feature.HandleStubError and sends it through the listener's dispatcher,
 * suspending until dispatch returns.
 */
package valvovia

import one.premier.features.player.actions.Feature
import one.premier.features.player.data.errors.PlayerStub
import one.premier.features.player.listeners.stub.ErrorStubListener

internal class StubErrorDispatcher(private val listener: ErrorStubListener) {
    suspend fun dispatch(stub: PlayerStub) {
        listener.dispatcher.dispatch(Feature.HandleStubError(stub))
    }
}
