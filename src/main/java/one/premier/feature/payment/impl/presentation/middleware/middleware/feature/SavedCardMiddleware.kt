/*
 * Replaces a saved card in the footer list of pay methods and dispatches the resulting header and
 * footer lists. On Change it copies the current footer, finds the entry whose name equals the
 * incoming pay method's name, and puts the new method at that same position. The header is passed
 * through as read from state.
 */
package one.premier.feature.payment.impl.presentation.middleware.middleware.feature

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class SavedCardMiddleware(
    dispatcher: IGenericsDispatcher<PaymentAction>,
) : BasePaymentMiddleware<PaymentFeatureAction.SavedCards>(dispatcher) {

    override fun consume(actualState: () -> PaymentState, action: PaymentFeatureAction.SavedCards) {
        when (action) {
            is PaymentFeatureAction.SavedCards.Change -> {
                // toMutableList copies the list, so the state's own footer list is not edited in
                // place.
                val footer = actualState().payMethods.footer.toMutableList()
                // indexOfFirst returns -1 when no name matches, and takeIf turns that into null so
                // that no replacement happens. A null payMethod compares against null, matching
                // only an entry whose name is null.
                val footerIndexToReplace = footer
                    .indexOfFirst { it.name == action.payMethod?.name }
                    .takeIf { it >= 0 }
                if (footerIndexToReplace != null) {
                    footer.removeAt(footerIndexToReplace)
                    // Example: footer [A, B, C] with a new B' named like B becomes [A, B', C]. If
                    // payMethod is null, the matched entry is removed with nothing put in its
                    // place.
                    action.payMethod?.let {
                        footer.add(footerIndexToReplace, it)
                    }
                }
                // This dispatches even when no index matched, re-sending an unchanged footer.
                // actualState() is read again here for the header.
                dispatcher.dispatch(
                    PaymentUpdateAction.UpdateSavedCards(
                        headerCards = actualState().payMethods.header,
                        footerCards = footer,
                    )
                )
            }
        }
    }
}
