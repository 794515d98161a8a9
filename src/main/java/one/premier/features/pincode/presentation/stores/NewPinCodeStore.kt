package one.premier.features.pincode.presentation.stores

import gpm.premier.component.presentationlayer.States

import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore

/**
 * A new pin replacing the current one: the entered pin and the progress of its update request.
 */
class NewPinCodeStore : AbstractStore<NewPinCodeStore.State>(State()) {

    data class ConfirmPin(val pin: String) : IAction

    data class UpdateRequest(val state: States<Unit>) : IAction

    /**
     * requestState stays null until the first update request.
     */
    data class State(
        val pin: String? = null,
        val requestState: States<Unit>? = null,
    ) : IState

    override fun newState(oldState: State, action: IAction): State {
        return when (action) {
            // A newly entered pin drops the result of the earlier request.
            is ConfirmPin -> oldState.copy(pin = action.pin, requestState = null)
            is UpdateRequest -> oldState.copy(requestState = action.state)
            else -> super.newState(oldState, action)
        }
    }
}
