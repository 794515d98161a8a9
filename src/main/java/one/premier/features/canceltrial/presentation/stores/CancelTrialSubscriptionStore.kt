/*
 * Keeps cancel-trial dialog state, computing each new state through the reducer. Each action given
 * to emitStoreChange is re-sent on notifies, so collectors can react to clicks that leave the
 * state unchanged.
 */
package one.premier.features.canceltrial.presentation.stores

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import one.premier.base.common.IAction
import one.premier.base.flux.AbstractStore
import one.premier.features.canceltrial.presentation.reducers.CancelTrialSubscriptionReducer

class CancelTrialSubscriptionStore : AbstractStore<CancelTrialSubscriptionState>(CancelTrialSubscriptionState()) {

    private val reducer = CancelTrialSubscriptionReducer()

    /**
     * No replay: an action emitted with no collector subscribed is lost to later subscribers.
     */
    private val mutableNotifies = MutableSharedFlow<IAction>()
    val notifies: SharedFlow<IAction> = mutableNotifies.asSharedFlow()

    override fun emitStoreChange(state: CancelTrialSubscriptionState, action: IAction) {
        // emit can suspend until collectors take the value, so it runs in a coroutine on scope
        // instead of blocking the caller.
        scope.launch { mutableNotifies.emit(action) }
    }

    /**
     * Only CancelTrialSubscriptionAction values may arrive here; any other IAction makes this cast
     * throw ClassCastException.
     */
    override fun newState(oldState: CancelTrialSubscriptionState, action: IAction): CancelTrialSubscriptionState =
        reducer.reduce(oldState, action as CancelTrialSubscriptionAction)
}
