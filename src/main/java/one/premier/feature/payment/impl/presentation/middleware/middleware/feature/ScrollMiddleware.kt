/*
 * Turns scroll actions into a state update that names the item to scroll to. ItemToScroll forwards
 * its index and animation flag. OnScrollFinished sets both to null, which clears the pending
 * scroll once it has been performed.
 */
package one.premier.feature.payment.impl.presentation.middleware.middleware.feature

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class ScrollMiddleware(
    dispatcher: IGenericsDispatcher<PaymentAction>,
) : BasePaymentMiddleware<PaymentFeatureAction.Scroll>(dispatcher) {

    override fun consume(actualState: () -> PaymentState, action: PaymentFeatureAction.Scroll) {
        // The when is used as an expression, so it must cover every Scroll subtype and exactly one
        // update is dispatched per action. A new subtype will not compile until a branch is added
        // here.
        dispatcher.dispatch(
            when (action) {
                PaymentFeatureAction.Scroll.OnScrollFinished -> PaymentUpdateAction.UpdateItemToScroll(
                    index = null,
                    isAnimate = null,
                )

                is PaymentFeatureAction.Scroll.ItemToScroll -> PaymentUpdateAction.UpdateItemToScroll(
                    index = action.index,
                    isAnimate = action.isAnimate,
                )
            }
        )
    }
}
