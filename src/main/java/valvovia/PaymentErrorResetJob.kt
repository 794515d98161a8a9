/*
 * After a two-minute wait, sends the payment flow to the error route for an unknown error with the
 * reset action, through the middleware's dispatcher.
 */
package valvovia

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.minutes
import one.premier.feature.payment.impl.domain.entity.error.BillingAction
import one.premier.feature.payment.impl.domain.entity.error.BillingErrorType
import one.premier.feature.payment.impl.presentation.PaymentRoute
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.SideEffect
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.PaymentMiddleware

internal class PaymentErrorResetJob(
    private val middleware: PaymentMiddleware
) {
    suspend fun run() {
        // delay suspends without blocking a thread, so cancelling the calling coroutine within the
        // two minutes means nothing is dispatched.
        delay(2.minutes)
        // The NavigateTo side effect carries the route built by PaymentRoute.getErrorRoute
        // together with a PopUpConfig for "BILLING_PAGE".
        middleware.dispatcher.dispatch(
            PaymentFeatureAction.PaymentSideEffect.NavigateTo(
                PaymentRoute.getErrorRoute(
                    BillingErrorType.UNKNOWN_ERROR,
                    BillingAction.ERROR_RESET,
                ),
                SideEffect.Navigate.PopUpConfig("BILLING_PAGE"),
            )
        )
    }
}
