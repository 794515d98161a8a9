/*
 * Holds the onboarding dialog state and turns each OnboardingDialogAction into a new state through
 * OnboardingDialogReducer. After a store change it re-emits the action to collectors of notifies.
 */
package one.premier.features.onboardings.impl.presentation.popup

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import one.premier.base.common.IAction
import one.premier.base.flux.AbstractStore

internal class OnboardingDialogStore: AbstractStore<OnboardingDialogState>(defaultState) {

    /**
     * This flow has no replay or buffer, so an action emitted while nothing collects notifies is
     * lost.
     */
    private val mutableNotifies = MutableSharedFlow<IAction>()
    val notifies: SharedFlow<IAction> = mutableNotifies.asSharedFlow()

    private val reducer = OnboardingDialogReducer()

    override fun emitStoreChange(state: OnboardingDialogState, action: IAction) {
        scope.launch {
            mutableNotifies.emit(action)
        }
    }

    override fun newState(currentState: OnboardingDialogState, action: IAction): OnboardingDialogState {
        // Any action that is not an OnboardingDialogAction fails this cast with a
        // ClassCastException.
        return reducer.reduce(currentState, action as OnboardingDialogAction)
    }

    fun initialize(state: OnboardingDialogState) {
        moveToState(state)
    }

    fun reset() {
        moveToState(defaultState)
    }
}
