/*
 * Declares every action of the payment feature as one sealed hierarchy under PaymentAction, so a
 * reducer or handler can match on them with an exhaustive when. Related actions nest in sealed
 * groups: side effects, saved cards, payment, scrolling and QR confirmation. Most groups extend
 * PaymentFeatureAction, but Pay joins the card actions of PaymentUIAction.
 */
package one.premier.feature.payment.impl.presentation.action

import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import one.premier.base.redux.utils.Token
import one.premier.feature.payment.entity.SavedCard
import one.premier.feature.payment.impl.domain.entity.error.ErrorAction
import one.premier.feature.payment.impl.presentation.entity.PayMethod
import one.premier.feature.payment.impl.presentation.state.CheckoutState

/**
 * Sealed, so all subtypes are fixed in this module and a when over them needs no else branch.
 */
internal sealed interface PaymentFeatureAction : PaymentAction {

    /**
     * The default of false lets the check be dispatched with no argument.
     */
    data class CheckRestrictions(val isAuthFlowCompleted: Boolean = false) : PaymentFeatureAction

    data class PreparePaymentData(val tariffId: String?, val productCode: ProductCode?) : PaymentFeatureAction

    data class CheckExistSubscriptions(val isAuthFlowCompleted: Boolean) : PaymentFeatureAction

    object UpdateSubscriptionsAfterSubscribe : PaymentFeatureAction

    data class ConfirmationError(val error: Throwable?) : PaymentFeatureAction

    data object AutoPay : PaymentFeatureAction

    data class NewCheckoutState(val checkoutState: CheckoutState) : PaymentFeatureAction

    data class AuthCompleted(val isSuccessful: Boolean) : PaymentFeatureAction

    data class ChangingProfileCompleted(val isProfileChanged: Boolean) : PaymentFeatureAction

    /**
     * A sealed subtype of its own, so a single is-check separates side effects from the other
     * actions.
     */
    sealed interface PaymentSideEffect : PaymentFeatureAction {
        /**
         * Only route is required, so NavigateTo(route) is the shortest form; args is Any?, so
         * whoever reads it must cast it.
         */
        data class NavigateTo(
            val route: String,
            val popUpTo: SideEffect.Navigate.PopUpConfig? = null,
            val singleTop: Boolean = false,
            val args: Any? = null,
        ) : PaymentSideEffect

        data class NavigateBack(
            val errorAction: ErrorAction? = null,
            val currentDestination: String? = null,
        ) : PaymentSideEffect

        /**
         * Carries the token of the SideEffect that was handled.
         */
        data class EventConsumed(val sideEventKey: Token<SideEffect>) : PaymentSideEffect

        data class CloseScreen(val result: Int? = null, val args: Any? = null) : PaymentSideEffect
    }

    data class RestoreSubscription(val productId: String) : PaymentFeatureAction

    sealed interface SavedCards : PaymentFeatureAction {
        data class Change(val payMethod: PayMethod?) : SavedCards
    }

    /**
     * Extends PaymentUIAction.CardActions and not PaymentFeatureAction, so a when over
     * PaymentFeatureAction never matches these.
     */
    sealed interface Pay : PaymentUIAction.CardActions {
        sealed interface Sbp : Pay {
            data object StartPay : Sbp
            data object CancelPay : Sbp
        }

        data class NewCard(val paymentToken: String) : Pay

        data class PayWithSavedCard(val card: SavedCard) : Pay
    }

    sealed interface Scroll : PaymentFeatureAction {
        data class ItemToScroll(val index: Int, val isAnimate: Boolean) : Scroll
        data object OnScrollFinished : Scroll
    }

    /**
     * SecureConfirmation and Sbp carry a confirmation string, while Agreement and SbpFail carry no
     * data.
     */
    sealed interface Qr : PaymentFeatureAction {
        data class SecureConfirmation(val confirmation: String) : Qr
        data object Agreement : Qr
        data class Sbp(val confirmation: String) : Qr
        data object SbpFail : Qr
    }
}
