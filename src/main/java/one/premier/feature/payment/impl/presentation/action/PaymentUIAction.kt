/*
 * Defines the closed set of payment-screen UI events, grouped into nested sealed interfaces for
 * paying, lifecycle, card entry and focus; each is also a PaymentAction, so a `when` over them can
 * be exhaustive.
 */
package one.premier.feature.payment.impl.presentation.action

import one.premier.feature.payment.impl.domain.entity.CardElement
import one.premier.feature.payment.impl.presentation.entity.PayMethod
import one.premier.feature.payment.impl.presentation.state.KeyboardSpecificKey

internal sealed interface PaymentUIAction : PaymentAction {
    sealed interface Pay : PaymentUIAction {
        /**
         * Carries no pay method, unlike Click.
         */
        data object Retry: Pay
        data class Click(
            val payMethod: PayMethod,
        ) : Pay
    }

    data object ScreenOpened : PaymentUIAction
    sealed interface Lifecycle : PaymentUIAction {
        data object OnResume : Lifecycle
        data object OnPause : Lifecycle
    }

    sealed interface CardActions : PaymentUIAction {
        data class TypeField(val text: String) : CardActions
        data class InputSpecificKey(val key: KeyboardSpecificKey) : CardActions
        data object ButtonPayClick : CardActions
        data class SelectCardElement(val cardElement: CardElement) : CardActions
        /**
         * The error may be null.
         */
        data class TokenizeError(val error: Throwable?) : CardActions
    }


    sealed interface Focus : PaymentUIAction {
        /**
         * Unlike OnFooter, the header focus may have no pay method.
         */
        data class OnHeader(val payMethod: PayMethod?) : Focus
        data class OnFooter(val payMethod: PayMethod) : Focus
        data object OnSbpPositioned : Focus
    }

    data object OnSupportClicked : PaymentUIAction
    data object PaymentFinished : PaymentUIAction
}
