/*
 * Holds the payment-choice screen state and updates it through newState, which turns each
 * dispatched action into a copy of the old State. Each of the three actions overwrites exactly one
 * field, and any other action falls through to the base store's handling. The events describe the
 * user's payment pick, and the reducer here matches none of them.
 */
package one.premier.features.billing.presentationlayer.flux

import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.IAction
import one.premier.base.flux.IEvent
import one.premier.base.flux.IState
import one.premier.features.billing.businesslayer.models.PaymentMethod
import one.premier.features.billing.presentationlayer.models.PaymentTypeUi
import one.premier.features.billing.presentationlayer.models.SavedCardUi

class ChoosePaymentStore : AbstractStore<ChoosePaymentStore.State>(State()) {
    sealed class Actions : IAction {
        data class InitAgreementUrl(
            val agreementUrl: String,
        ) : Actions()

        /**
         * Carries the whole States wrapper rather than a bare list, so a Pending status can
         * replace already loaded methods as readily as new results can.
         */
        data class UpdateSavedPaymentMethods(
            val paymentMethods: States<ImmutableList<PaymentTypeUi>>,
        ) : Actions()

        data class UpdatePaymentMethods(
            val paymentMethods: ImmutableList<PaymentMethod>,
        ) : Actions()
    }

    sealed class PaymentsEvents : IEvent {
        /**
         * The ids and saved card default to null, so picking a plain method without a stored card
         * needs only paymentMethod.
         */
        data class PaymentChosen(
            val paymentMethod: PaymentMethod,
            val paymentMethodId: String? = null,
            val paymentId: String? = null,
            val savedCard: SavedCardUi? = null,
        ) : PaymentsEvents()

        data class SbpPaymentChosen(val shop: Shop) : PaymentsEvents()
    }

    /**
     * The initial State() has a null agreementUrl, Pending saved methods and an empty method list
     * until actions arrive.
     */
    data class State(
        val agreementUrl: String? = null,
        val savedPaymentMethodsStates: States<ImmutableList<PaymentTypeUi>> = Pending(),
        val paymentMethods: ImmutableList<PaymentMethod> = persistentListOf(),
    ) : IState

    /**
     * Each branch keeps the other two fields, and a repeated action simply overwrites the earlier
     * value.
     */
    override fun newState(oldState: State, action: IAction): State = when (action) {
        is Actions.InitAgreementUrl -> {
            val agreementUrl = action.agreementUrl

            oldState.copy(agreementUrl = agreementUrl)
        }

        is Actions.UpdateSavedPaymentMethods -> {
            val paymentMethods = action.paymentMethods

            oldState.copy(savedPaymentMethodsStates = paymentMethods)
        }

        is Actions.UpdatePaymentMethods -> {
            val paymentMethods = action.paymentMethods

            oldState.copy(paymentMethods = paymentMethods)
        }

        else -> super.newState(oldState, action)
    }
}
