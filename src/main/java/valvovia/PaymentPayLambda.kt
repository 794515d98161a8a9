/*
 * Forwards a pay action to the PayHandler with the current payment state and the middleware's
 * dispatcher.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.middleware.handler.base.PayHandler
import one.premier.feature.payment.impl.presentation.middleware.middleware.feature.PaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState

class PayLambda(
    val handler: PayHandler,
    val getState: () -> PaymentState,
    val action: PaymentFeatureAction.Pay,
    val middleware: PaymentMiddleware,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // getState is read at call time, so the handler sees the state current when this runs, not
        // when the lambda was built.
        handler.handle(getState(), action, middleware.dispatcher)
    }
}
