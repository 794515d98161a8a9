/*
 * Pays with the first active saved card listed in the footer pay methods. It moves focus to that
 * card in both the header and the footer, then dispatches a payment with it.
 */
package one.premier.feature.payment.impl.presentation.middleware.middleware.feature

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.entity.PayMethod
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class AutoPayMiddleware(dispatcher: IGenericsDispatcher<in PaymentAction>) : BasePaymentMiddleware<PaymentFeatureAction.AutoPay>(dispatcher) {

    override fun consume(actualState: () -> PaymentState, action: PaymentFeatureAction.AutoPay) {
        // find returns the first match in footer order. If no active saved card exists, the as?
        // cast yields null and the method returns without dispatching anything.
        val saveCard = actualState.invoke().payMethods.footer.find {
            it is PayMethod.ExistCard && it.card.active
        } as? PayMethod.ExistCard ?: return
        // The three actions go out in this order: header focus, footer focus, then the pay action
        // with the same card.
        dispatcher.dispatch(PaymentUpdateAction.Focus.CurrentFocusedHeader(saveCard))
        dispatcher.dispatch(PaymentUpdateAction.Focus.CurrentFocusedFooter(saveCard))
        dispatcher.dispatch(PaymentFeatureAction.Pay.PayWithSavedCard(saveCard.card))
    }
}
