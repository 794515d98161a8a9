/*
 * Fixes the state and outgoing action types of BaseMiddleware for the payment launcher. Subclasses
 * only choose the incoming action type T, and they send PaymentLauncherAction values through the
 * shared dispatcher.
 */
package one.premier.handheld.presentationlayer.activities.payment.redux.middlewares

import androidx.compose.runtime.internal.StabilityInferred
import one.premier.base.redux.api.IAction
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.base.redux.base.BaseMiddleware
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherState
import one.premier.handheld.presentationlayer.activities.payment.redux.action.PaymentLauncherAction

@StabilityInferred(parameters = 0)
abstract class BasePaymentLauncherMiddleware<T : IAction>(dispatcher: IGenericsDispatcher<in PaymentLauncherAction>) :
    BaseMiddleware<PaymentLauncherState, T, PaymentLauncherAction>(dispatcher)
