/*
 * Holds the screen state: each dispatched action goes through the reducer to get the next state,
 * then the same action is re-emitted on notifies. Both hooks are overrides of AbstractStore.
 * notifies has no replay, so a collector that subscribes after an emit misses that action.
 */
package one.premier.features.canceltrial.presentation.stores

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import one.premier.base.common.IAction
import one.premier.base.flux.AbstractStore
import one.premier.features.canceltrial.presentation.reducers.ThanksForStaySubscribedReducer

class ThanksForStaySubscribedStore:
        AbstractStore<ThanksForStaySubscribedState>(
    initialState = ThanksForStaySubscribedState(

    )
) {
    private val reducer = ThanksForStaySubscribedReducer()

    private val mutableNotifies = MutableSharedFlow<IAction>()
    val notifies: SharedFlow<IAction> = mutableNotifies.asSharedFlow()

    override fun newState(
        oldState: ThanksForStaySubscribedState,
        action: IAction
    ): ThanksForStaySubscribedState {
        // This cast throws ClassCastException for any action of another type, so only
        // ThanksForStaySubscribedAction may be dispatched to this store.
        action as ThanksForStaySubscribedAction
        @Suppress("UnnecessaryVariable")
        val newState = reducer.reduce(
            currentState = oldState,
            action = action,
        )
        return newState
    }

    @Suppress("UNUSED_PARAMETER")
    override fun emitStoreChange(
        state: ThanksForStaySubscribedState,
        action: IAction
    ) {
        // The emit runs in a launched coroutine because emit suspends. With no buffer, it waits
        // until every current subscriber takes the action, and if there are no subscribers the
        // action is dropped.
        scope.launch {
            mutableNotifies.emit(action)
        }
    }
}
