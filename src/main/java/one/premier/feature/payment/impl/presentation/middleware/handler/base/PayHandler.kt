/*
 * Contract for handlers of one pay action type A: each receives the current state and a dispatcher
 * for follow-up actions, and may suspend.
 */
package one.premier.feature.payment.impl.presentation.middleware.handler.base

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal interface PayHandler <A: PaymentAction> {
    suspend fun handle(
        state: PaymentState,
        action: A,
        dispatcher: IGenericsDispatcher<in PaymentAction>
    )
}
