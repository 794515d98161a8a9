/*
 * Common sealed root type for every action the payment store dispatches.
 */
package one.premier.feature.payment.impl.presentation.action

import one.premier.base.redux.api.IAction

internal sealed interface PaymentAction : IAction
