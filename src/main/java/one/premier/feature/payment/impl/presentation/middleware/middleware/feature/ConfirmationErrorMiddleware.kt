/*
 * Handles a confirmation failure by mapping the error message to a billing error type, stopping
 * payment polling and clearing its state, then navigating to the error route with a retry action.
 * The navigation pops the back stack to BILLING_PAGE.
 */
package one.premier.feature.payment.impl.presentation.middleware.middleware.feature

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.payment.impl.domain.entity.error.BillingAction
import one.premier.feature.payment.impl.domain.entity.error.BillingErrorType
import one.premier.feature.payment.impl.domain.entity.error.getBillingErrorType
import one.premier.feature.payment.impl.domain.polling.base.Polling
import one.premier.feature.payment.impl.presentation.PaymentRoute
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.SideEffect
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class ConfirmationErrorMiddleware(
    dispatcher: IGenericsDispatcher<in PaymentAction>,
    private val paymentPolling: Polling,
) : BasePaymentMiddleware<PaymentFeatureAction.ConfirmationError>(dispatcher) {

    override fun consume(
        actualState: () -> PaymentState,
        action: PaymentFeatureAction.ConfirmationError
    ) {
        // A null error, a null message or a message that getBillingErrorType cannot map falls back
        // to UNKNOWN_ERROR, so an error route is always built.
        val billingError = getBillingErrorType(action.error?.message) ?: BillingErrorType.UNKNOWN_ERROR

        // Unlike processFail in PaymentMiddleware, which only stops polling, this path also clears
        // the polling state, and both calls run before the navigation is dispatched.
        paymentPolling.stopPolling()
        paymentPolling.clearPollingState()

        // ERROR_RETRY is used for every payment type here, whereas PaymentMiddleware.processFail
        // picks ERROR_RESET for SBP.
        dispatcher.dispatch(
            action = PaymentFeatureAction.PaymentSideEffect.NavigateTo(
                route = PaymentRoute.getErrorRoute(billingError, BillingAction.ERROR_RETRY),
                popUpTo = SideEffect.Navigate.PopUpConfig("BILLING_PAGE")
            )
        )
    }
}
