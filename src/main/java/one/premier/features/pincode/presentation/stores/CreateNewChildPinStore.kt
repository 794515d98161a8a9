/*
 * Tracks creating a new child pin. The user enters a pin and re-enters it to confirm it. The
 * progress of saving or disabling then arrives as actions. Each action returns a copy of State and
 * clears the results of the later steps, so older outcomes are not mixed with the current one.
 */
package one.premier.features.pincode.presentation.stores

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success

import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore
import one.premier.features.pincode.domain.PinNotConfirmedError

class CreateNewChildPinStore : AbstractStore<CreateNewChildPinStore.State>(State()) {

    sealed class CreateNewChildPinAction : IAction {

        /**
         * A new pin clears the confirmation and creation results, because they referred to the
         * previous pin. disableState is kept.
         */
        data class Set(val pinCode: String) : CreateNewChildPinAction()

        /**
         * The comparison is an exact string match. If the pin is "1234", confirming "1234" gives
         * Success and confirming "1243" gives Fail. If no pin was set, pinCode is null, so any
         * confirmation fails.
         */
        data class Confirm(val pinCode: String) : CreateNewChildPinAction()

        /**
         * Clears confirmationState and stores the save progress.
         */
        data class Save(val progress: States<Unit>) : CreateNewChildPinAction()

        /**
         * Clears both the confirmation and creation results and keeps only the disable progress.
         */
        data class Disable(val progress: States<Unit>) : CreateNewChildPinAction()
    }

    data class State(
        val pinCode: String? = null,
        val confirmationPinCode: String? = null,
        val confirmationState: States<Unit>? = null,
        val creationState: States<Unit>? = null,
        val disableState: States<Unit>? = null,
    ) : IState

    override fun newState(
        oldState: State,
        action: IAction,
    ): State = when (action) {
        is CreateNewChildPinAction.Set -> oldState.copy(
            pinCode = action.pinCode,
            confirmationPinCode = null,
            confirmationState = null,
            creationState = null
        )
        is CreateNewChildPinAction.Confirm -> oldState.copy(
            confirmationPinCode = action.pinCode,
            confirmationState = if (oldState.pinCode == action.pinCode) {
                Success(Unit)
            } else {
                Fail(PinNotConfirmedError())
            }
        )
        is CreateNewChildPinAction.Save -> oldState.copy(
            confirmationState = null,
            creationState = action.progress
        )
        is CreateNewChildPinAction.Disable -> oldState.copy(
            confirmationState = null,
            creationState = null,
            disableState = action.progress
        )
        else -> super.newState(
            oldState = oldState,
            action = action
        )
    }
}
