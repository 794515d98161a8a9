package one.premier.base.flux

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds one screen state and reduces every handled action into a new state with newState.
 * Actions a store does not know fall through to the base newState, which keeps the state as is,
 * since a Dispatcher hands every action to all of its stores.
 */
abstract class AbstractStore<STATE>(initialState: STATE) {

    private val mutableState = MutableStateFlow(initialState)

    open fun newState(oldState: STATE, action: IAction): STATE = oldState

    fun state(): StateFlow<STATE> = mutableState.asStateFlow()

    /**
     * update may call newState more than once when another thread changes the state meanwhile,
     * so newState must not have side effects.
     */
    fun handle(action: IAction) {
        mutableState.update { oldState -> newState(oldState, action) }
    }
}
