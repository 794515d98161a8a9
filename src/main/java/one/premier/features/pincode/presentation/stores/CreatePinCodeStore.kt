package one.premier.features.pincode.presentation.stores

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success

import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore
import one.premier.features.pincode.domain.PinNotConfirmedError

/**
 * The adult pin being created: the entered pin, its confirmation and the saving progress.
 */
class CreatePinCodeStore : AbstractStore<CreatePinCodeStore.State>(State()) {

    sealed class CreatePinCodeAction : IAction {

        data class Set(val pinCode: String) : CreatePinCodeAction()

        data class Confirm(val pinCode: String) : CreatePinCodeAction()

        data class Save(val progress: States<Unit>) : CreatePinCodeAction()
    }

    data class State(
        val pinCode: String? = null,
        val confirmationPinCode: String? = null,
        val confirmationState: States<Unit>? = null,
        val creationState: States<Unit>? = null,
    ) : IState

    override fun newState(
        oldState: State,
        action: IAction,
    ): State = when (action) {
        // A new pin drops the earlier confirmation and saving results.
        is CreatePinCodeAction.Set -> oldState.copy(
            pinCode = action.pinCode,
            confirmationPinCode = null,
            confirmationState = null,
            creationState = null
        )
        is CreatePinCodeAction.Confirm -> oldState.copy(
            confirmationPinCode = action.pinCode,
            confirmationState = if (oldState.pinCode == action.pinCode) {
                Success(Unit)
            } else {
                Fail(PinNotConfirmedError())
            }
        )
        is CreatePinCodeAction.Save -> oldState.copy(
            confirmationState = null,
            creationState = action.progress
        )
        else -> super.newState(
            oldState = oldState,
            action = action
        )
    }
}
