package valvovia

import androidx.navigation.NavController
import one.premier.base.redux.utils.Token
import one.premier.feature.payment.entity.Confirmation
import one.premier.feature.payment.impl.presentation.PaymentRoute
import one.premier.feature.payment.impl.presentation.PaymentUIEventsListener
import one.premier.feature.payment.impl.presentation.action.SideEffect
import one.premier.feature.payment.impl.presentation.state.PaymentState
import one.premier.handheld.presentationlayer.activities.payment.PaymentHost

/**
 * Carries out one Navigate side effect of the payment screen, then marks it consumed. Routes that
 * are no page of the payment graph are handed on: sign-in, profile change, restore, technical
 * error, existing subscription, SBP confirmation and alternative payment to the listener; the card
 * checkout and its 3-D Secure confirmation to the host. Every other route is a page the controller
 * navigates to, with the effect's pop-up and single-top options.
 */
internal class NavigateEffect(
    private val sideEffect: SideEffect.Navigate,
    private val paymentState: PaymentState,
    private val paymentListener: PaymentUIEventsListener,
    private val controller: NavController,
    private val token: Token<SideEffect>,
    private val paymentHost: PaymentHost,
) : () -> Unit {

    override fun invoke() {
        when (sideEffect.target) {
            PaymentRoute.AUTH -> paymentListener.onAuth()
            PaymentRoute.SWITCH_PROFILE -> paymentListener.onChangeProfile()
            PaymentRoute.RESTORE_SUBSCRIPTION -> paymentListener.onRestoreSubscription(paymentState.restoreSubscription)
            PaymentRoute.TECHNICAL_ERROR -> paymentListener.onTechnicalError()
            PaymentRoute.ALREADY_SUBSCRIBE_ERROR -> paymentListener.onAlreadySubscribe()
            PaymentRoute.Mobile.ALTERNATIVE_PAYMENT -> paymentListener.onAlternativePayment()
            // The confirmation travels as the effect's args; without one nothing is opened.
            PaymentRoute.Mobile.SBP_CONFIRMATION ->
                (sideEffect.args as? Confirmation)?.let { paymentListener.onSbpConfirmation(it) }
            // Both checkout steps need the full subscription info; without it nothing is opened.
            PaymentRoute.Mobile.YOOKASSA_BILL ->
                paymentState.purchaseInfoState.full?.let { paymentHost.launchPay(it) }
            PaymentRoute.Mobile.YOOKASSA_CONFIRMATION -> {
                val subscription = paymentState.purchaseInfoState.full
                val confirmation = sideEffect.args as? Confirmation
                if (subscription != null && confirmation != null) {
                    paymentHost.launchSecureConfirmation(subscription.shopId, confirmation)
                }
            }
            else -> controller.navigate(sideEffect.target) {
                sideEffect.popUpTo?.let { config ->
                    popUpTo(config.destination) {
                        inclusive = config.inclusive
                        saveState = config.saveState
                    }
                }
                launchSingleTop = sideEffect.singleTop
            }
        }
        paymentListener.consumeEvent(token.value)
    }
}
