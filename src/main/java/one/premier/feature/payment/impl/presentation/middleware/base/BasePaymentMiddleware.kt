/*
 * Base class for payment middlewares: it fixes the store state to PaymentState and the outgoing
 * action type to PaymentAction, so subclasses choose only the handled action type T.
 */
package one.premier.feature.payment.impl.presentation.middleware.base

import one.premier.base.redux.api.IAction
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.base.redux.base.BaseMiddleware
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal abstract class BasePaymentMiddleware<T : IAction>(
    dispatcher: IGenericsDispatcher<in PaymentAction>
) : BaseMiddleware<PaymentState, T, PaymentAction>(dispatcher)
