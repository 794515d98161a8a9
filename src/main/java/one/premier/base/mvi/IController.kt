/*
 * Controller contract. It maps UI actions in dispatch onto store actions and events, and
 * re-exposes the store's state and event flows.
 */
package one.premier.base.mvi

import one.premier.base.common.IAction
import one.premier.base.common.IEvent
import one.premier.base.common.IState
import one.premier.base.common.IUIAction

interface IController<
        State : IState,
        UIAction : IUIAction,
        StoreAction : IAction,
        StoreEvent : IEvent
> {

    val store: AbstractStore<State, StoreAction, StoreEvent>
    val uiEvents get() = store.uiEvents
    val uiState get() = store.uiState
    // A one-time snapshot that does not track later changes.
    val currentState get() = store.uiState.value

    fun dispatch(action: UIAction)

    // These extensions let implementations write action.send() or event.send() inside the
    // controller.
    fun StoreAction.send() {
        store.sendAction(this)
    }

    fun StoreEvent.send() = store.sendEvent(this)
}
