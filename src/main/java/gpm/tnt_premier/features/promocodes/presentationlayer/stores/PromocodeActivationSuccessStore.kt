/*
 * Keeps the state of a promocode activation screen as a reducer store. newState turns each action
 * into a copy of State and leaves untouched fields as they were. SetUp clears the activation
 * result, and each update action changes a single field. Two Throwable subclasses carry activation
 * error details.
 */
package gpm.tnt_premier.features.promocodes.presentationlayer.stores

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.features.promocodes.domainlayer.entity.SuccessCheckPromocodeModel
import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore

class PromocodeActivationSuccessStore : AbstractStore<PromocodeActivationSuccessStore.State>(State()) {

    /**
     * Before SetUp the store holds a pending result, no promocode and both flags false.
     */
    data class State(
        val activationPromocodeState: States<SuccessCheckPromocodeModel> = Pending(),
        val isPayedPromocodeActivating: Boolean = false,
        val promocode: String? = null,
        val isActivatedPromocode: Boolean = false,
        val paymentMethodId: String? = null,
        val paymentType: String? = null
    ) : IState

    override fun newState(oldState: State, action: IAction): State = when (action) {
        is SetUp -> {
            // Both boolean flags carry over from the old state. The payment fields are always
            // overwritten, so a SetUp without them clears earlier values to null.
            oldState.copy(
                activationPromocodeState = Pending(),
                promocode = action.promocode,
                paymentMethodId = action.paymentMethodId,
                paymentType = action.paymentType
            )
        }

        is UpdateActivationPromocodeState -> {
            oldState.copy(
                activationPromocodeState = action.state
            )
        }

        is UpdateIsPayedPromocodeActivating -> {
            oldState.copy(
                isPayedPromocodeActivating = action.isActivating
            )
        }

        is PromocodeActivatedFlow -> {
            oldState.copy(
                isActivatedPromocode = action.isActivated
            )
        }

        else -> {
            // Actions not matched above go to AbstractStore's own reduction.
            super.newState(oldState, action)
        }
    }

    data class SetUp(
        val promocode: String,
        val paymentMethodId: String? = null,
        val paymentType: String? = null
    ) : IAction

    /**
     * The description becomes the Throwable message, so message is null when no description is
     * given.
     */
    class RejectedWithDetailsError(
        val title: String? = null,
        val description: String? = null,
        val descriptionButton: String? = null,
        val redirectUrl: String? = null,

        ) : Throwable(description)

    class CodeActivationError(message: String) : Throwable(message)

    data class PromocodeActivatedFlow(val isActivated: Boolean) : IAction

    data class UpdateActivationPromocodeState(val state: States<SuccessCheckPromocodeModel>) : IAction

    data class UpdateIsPayedPromocodeActivating(
        val isActivating: Boolean
    ) : IAction
}
