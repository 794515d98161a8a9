/*
 * Keeps the special-offer dialog state, computes each new state with SpecialOfferReducer and
 * republishes each reported action on notifies.
 */
package one.premier.features.specialoffer.presentation

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import one.premier.base.common.IAction
import one.premier.base.flux.AbstractStore

class SpecialOfferStore : AbstractStore<SpecialOfferState>(SpecialOfferState()) {
    private val reducer = SpecialOfferReducer()

    /**
     * With no replay or buffer, emit waits until every current subscriber has taken the action,
     * and an action sent while nobody collects is dropped.
     */
    private val mutableNotifies: MutableSharedFlow<IAction> = MutableSharedFlow()
    val notifies: SharedFlow<IAction> = mutableNotifies.asSharedFlow()

    override fun emitStoreChange(state: SpecialOfferState, action: IAction) {
        // Forward every handled action to notify subscribers
        scope.launch {
            mutableNotifies.emit(action)
        }
    }

    override fun newState(currentState: SpecialOfferState, action: IAction): SpecialOfferState {
        // Every action dispatched to this store must be a SpecialOfferAction, because any other
        // type makes this cast throw ClassCastException.
        return reducer.reduce(currentState, action as SpecialOfferAction)
    }
}
