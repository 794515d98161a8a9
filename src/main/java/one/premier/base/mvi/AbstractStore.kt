/*
 * Base MVI store. Actions are reduced into new state by newState inside an atomic StateFlow
 * update. One-off events go through a buffered channel that is exposed as a flow.
 */
package one.premier.base.mvi

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import one.premier.base.common.IAction
import one.premier.base.common.IEvent
import one.premier.base.common.IState

abstract class AbstractStore<State : IState, Action : IAction, Event : IEvent>(
    initState: State
) {

    val _uiState = MutableStateFlow(initState)
    val uiState: StateFlow<State> = _uiState.asStateFlow()

    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    /**
     * receiveAsFlow delivers each event to just one collector, not to all of them.
     */
    val uiEvents = eventChannel.receiveAsFlow()

    /**
     * Subclasses override this to reduce actions. The default throws, so an unhandled action fails
     * inside sendAction.
     */
    open fun newState(oldState: State, action: Action): State {
        throw IllegalStateException("Can't handle action: $action")
    }

    fun sendAction(action: Action) {
        // update may call newState again if the state changed concurrently, so newState should be
        // free of side effects.
        _uiState.update { old -> newState(old, action) }
    }

    /**
     * trySend never suspends. If the buffer is full, the event is not sent and a failed result is
     * returned.
     */
    fun sendEvent(event: Event) = eventChannel.trySend(event)
}
