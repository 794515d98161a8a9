/*
 * Holds the fail dialog's state, builds each new state through FailDialogReducer and passes every
 * action on to subscribers of notifies.
 */
package one.premier.features.specialoffer.presentation.fail

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import one.premier.base.common.IAction
import one.premier.base.flux.AbstractStore

internal class FailDialogStore : AbstractStore<FailDialogState>(FailDialogState()) {

    /**
     * Any action that is not a FailDialogAction fails the cast with ClassCastException.
     */
    override fun newState(
        currentState: FailDialogState,
        action: IAction
    ) = reducer.reduce(currentState, action as FailDialogAction)

    val notifies: SharedFlow<IAction>
        get() = notifiesFlow

    override fun emitStoreChange(state: FailDialogState, action: IAction) {
        when (action) {
            else -> {
                // Emits in a launched coroutine so the caller never waits; the flow keeps no
                // replay, so an action emitted with no subscribers is lost.
                scope.launch { mutableNotifies.emit(action) }
            }
        }
    }

    private val reducer = FailDialogReducer()

    private val mutableNotifies = MutableSharedFlow<IAction>()
    private val notifiesFlow = mutableNotifies.asSharedFlow()
}
