package valvovia

import androidx.navigation.NavController
import one.premier.base.redux.utils.Token
import one.premier.feature.payment.impl.presentation.PaymentUIEventsListener
import one.premier.feature.payment.impl.presentation.action.SideEffect

/**
 * Carries out one NavigateBack side effect of the payment screen: pops the current page, then
 * marks the effect consumed.
 */
internal class NavigateBackEffect(
    private val controller: NavController,
    private val paymentListener: PaymentUIEventsListener,
    private val token: Token<SideEffect>,
) : () -> Unit {

    override fun invoke() {
        controller.popBackStack()
        paymentListener.consumeEvent(token.value)
    }
}
