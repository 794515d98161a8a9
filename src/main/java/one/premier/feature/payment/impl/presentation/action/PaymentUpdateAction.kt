/*
 * Defines the payment screen's update actions as a sealed hierarchy of immutable data classes,
 * each carrying the new value for one part of the payment state. Related actions are grouped under
 * nested sealed interfaces for focus, new-card entry, side-effect events, QR results and purchase
 * data. Because every level is sealed, a Kotlin `when` over any of them can be exhaustive without
 * an else branch.
 */
package one.premier.feature.payment.impl.presentation.action

import android.graphics.Bitmap
import one.premier.base.redux.utils.Token
import one.premier.feature.payment.entity.RestoreSubscriptionState
import one.premier.feature.payment.entity.subscription.PurchaseSubscriptionInfo
import one.premier.feature.payment.impl.domain.entity.CardElement
import one.premier.feature.payment.impl.domain.entity.CardError
import one.premier.feature.payment.impl.domain.entity.NewCardFields
import one.premier.feature.payment.impl.presentation.entity.PayMethod
import one.premier.feature.payment.impl.presentation.state.ButtonState
import one.premier.feature.payment.impl.presentation.state.CheckoutState
import one.premier.feature.payment.impl.presentation.state.KeyboardSpecificKey

internal sealed interface PaymentUpdateAction : PaymentAction {

    data class NewCheckoutState(
        val checkoutState: CheckoutState
    ) : PaymentUpdateAction

    data class UpdateRestoreSubscription(
        val restoreSubscriptionState: RestoreSubscriptionState
    ) : PaymentUpdateAction

    /**
     * Both fields are nullable, so an instance may carry no scroll index or no animation flag at
     * all.
     */
    data class UpdateItemToScroll(
        val index: Int?,
        val isAnimate: Boolean?
    ) : PaymentUpdateAction

    /**
     * The focusOnCard default of null lets callers replace both card lists without naming a card
     * to focus.
     */
    data class UpdateSavedCards(
        val headerCards: List<PayMethod>,
        val footerCards: List<PayMethod>,
        val focusOnCard: PayMethod? = null
    ) : PaymentUpdateAction

    data class PaymentId(
        val paymentId: String
    ) : PaymentUpdateAction

    /**
     * Header and footer focus are separate actions, matching the separate headerCards and
     * footerCards lists of UpdateSavedCards, and each accepts a null PayMethod.
     */
    sealed interface Focus : PaymentUpdateAction {

        data class CurrentFocusedHeader(
            val payMethod: PayMethod?
        ) : Focus

        data class CurrentFocusedFooter(
            val payMethod: PayMethod?
        ) : Focus

        data class NeedRestoreFocus(
            val value: Boolean
        ) : Focus
    }

    sealed interface NewCard : PaymentUpdateAction {

        data class TypeField(
            val fields: NewCardFields
        ) : NewCard

        data class SelectCardElement(
            val element: CardElement?
        ) : NewCard

        data class SpecificKey(
            val key: KeyboardSpecificKey
        ) : NewCard

        data class UpdateButtonEnable(
            val isEnabled: Boolean
        ) : NewCard

        data class UpdateButtonState(
            val state: ButtonState
        ) : NewCard

        data class UpdateError(
            val cardError: CardError?
        ) : NewCard
    }

    sealed interface Event : PaymentUpdateAction {

        data class Push(
            val event: SideEffect
        ) : Event

        /**
         * Remove names the side effect by its Token typed to SideEffect, not by the SideEffect
         * value that Push carries.
         */
        data class Remove(
            val key: Token<SideEffect>
        ) : Event
    }

    sealed interface QrUpdate : PaymentUpdateAction {

        /**
         * `qr` holds either the QR bitmap or the failure that stopped it.
         */
        data class Sbp(
            val qr: Result<Bitmap?>,
            val confirmationData: String?
        ) : QrUpdate

        /**
         * Unlike Sbp, this and SecurePayment carry a non-null Bitmap inside their Result and no
         * confirmation data.
         */
        data class Agreement(val qr: Result<Bitmap>) : QrUpdate

        data class SecurePayment(val qr: Result<Bitmap>) : QrUpdate
    }

    sealed interface Purchase : PaymentUpdateAction {

        data class InitSubscription(
            val purchaseSubscription: PurchaseSubscriptionInfo
        ) : Purchase

        /**
         * The expiry is kept as a raw String; nothing here parses or checks it.
         */
        data class UpdateBillingExpired(
            val expire: String
        ) : Purchase
    }
}
