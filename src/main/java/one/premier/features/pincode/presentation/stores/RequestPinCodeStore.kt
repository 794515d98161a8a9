/*
 * Keeps two independent fields for requesting a pin code. InitAction sets whether the profile is
 * the main one, and Action replaces the progress value. Any other action goes to the base store's
 * newState.
 */
package one.premier.features.pincode.presentation.stores

import gpm.premier.component.presentationlayer.States
import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore

internal class RequestPinCodeStore : AbstractStore<RequestPinCodeStore.State>(State()) {

    data class InitAction(val isMainProfile: Boolean) : IAction

    data class Action(val state: States<Unit>) : IAction

    data class State(
        val isMainProfile: Boolean = false,
        val state: States<Unit>? = null,
    ) : IState

    /**
     * Each branch copies only its own field, so a later Action keeps the isMainProfile set by
     * InitAction, and the reverse is also true. The state field stays null until the first Action
     * is dispatched.
     */
    override fun newState(oldState: State, action: IAction): State {
        return when (action) {
            is Action -> oldState.copy(state = action.state)
            is InitAction -> oldState.copy(isMainProfile = action.isMainProfile)
            else -> super.newState(oldState, action)
        }
    }
}
