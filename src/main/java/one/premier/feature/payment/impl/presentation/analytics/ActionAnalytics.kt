/*
 * Contract for an analytics hook that takes a payment action and a supplier of the current state,
 * and returns an action.
 */
package one.premier.feature.payment.impl.presentation.analytics

import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal interface ActionAnalytics {
    fun processAction(
        actualState: () -> PaymentState,
        action: PaymentAction,
    ): PaymentAction
}
