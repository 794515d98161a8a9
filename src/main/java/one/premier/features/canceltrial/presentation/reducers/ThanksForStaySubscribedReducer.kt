/*
 * Builds the thanks-for-staying dialog state: Init copies its title and button text into the
 * state, and any other action returns the state unchanged.
 */
package one.premier.features.canceltrial.presentation.reducers

import one.premier.features.canceltrial.presentation.stores.ThanksForStaySubscribedAction
import one.premier.features.canceltrial.presentation.stores.ThanksForStaySubscribedState

class ThanksForStaySubscribedReducer {

    fun reduce(currentState: ThanksForStaySubscribedState, action: ThanksForStaySubscribedAction): ThanksForStaySubscribedState {
        // copy keeps every other field of the state as it was.
        return when (action) {
            is ThanksForStaySubscribedAction.Init -> currentState.copy(title = action.title, buttonText = action.buttonText)
            else -> currentState
        }
    }
}
