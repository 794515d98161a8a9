/*
 * Keeps the billing screen's UI state as one immutable State and rebuilds it in newState, which
 * maps each Actions subclass to a copy of the old state with only the affected fields replaced.
 * Card entry takes two steps: SelectElement records which card element is being edited, and each
 * later TypeTextField writes its text into that element's field. Payment-method actions fill the
 * list and focus fields, and State derives the header methods, the SBP QR state and whether any QR
 * is active from that list. BillingEvents declares one-off navigation and result signals, none of
 * which are emitted here. Any other action goes to the base store's newState.
 */
package one.premier.features.billing.presentationlayer.flux

import android.graphics.Bitmap

import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.getOrNull
import gpm.tnt_premier.features.account.businesslayer.objects.FrozenSubscription
import gpm.tnt_premier.objects.subscriptions.yoocassa.PaymentType

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

import one.premier.base.date.PremierDate
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.IAction
import one.premier.base.flux.IEvent
import one.premier.base.flux.IState
import one.premier.features.billing.businesslayer.models.AbstractPurchase
import one.premier.features.billing.businesslayer.models.AbstractSubscription
import one.premier.features.billing.businesslayer.models.BillingAction
import one.premier.features.billing.businesslayer.models.BillingErrorType
import one.premier.features.billing.businesslayer.models.CardElement
import one.premier.features.billing.businesslayer.models.CardError
import one.premier.features.billing.businesslayer.models.Fields
import one.premier.features.billing.businesslayer.models.UnitedSubscription
import one.premier.features.billing.businesslayer.models.isCVV
import one.premier.features.billing.businesslayer.models.isCardNumber
import one.premier.features.billing.businesslayer.models.isMonth
import one.premier.features.billing.businesslayer.models.isYear
import one.premier.features.billing.presentationlayer.models.PaymentTypeUi

/**
 * The store starts from State(), so every State default below is the screen's initial value.
 */
class BillingStore : AbstractStore<BillingStore.State>(State()) {

    /**
     * Every property has a default. lastSelectedCardElement starts at NUMBER, so text typed before
     * any SelectElement goes into numberField.
     */
    data class State(
        val agreementQrBitmap: Bitmap? = null,
        val lastSelectedCardElement: CardElement? = CardElement.NUMBER,
        val fields: Fields = Fields(),
        val buttonStates: States<Any>? = null,
        val paymentQrBitmap: Bitmap? = null,
        val subscription: AbstractSubscription? = null,
        val cardError: CardError? = null,
        val dateExpired: PremierDate? = null,
        val focusedPaymentMethod: PaymentTypeUi? = null,
        val focusedHeaderPaymentMethod: PaymentTypeUi? = null,
        val contentType: ContentType = ContentType.PaymentMethods,
        val paymentMethodsStates: States<ImmutableList<PaymentTypeUi>> = Pending(),
        val isRestorePaymentMethodsFocus: Boolean = true,
        val frozenSubscription: FrozenSubscription? = null,
        val isSportProduct: Boolean = false,
        val needShowBillingCapture: Boolean = false,
        val indexFocusedPayment: Int? = null,
        val currentPaymentType: PaymentTypeUi? = null,
        val unitedSubscription: UnitedSubscription? = null,
    ) : IState {

        /**
         * Keeps only the first entry of each concrete PaymentTypeUi subclass, in list order. For
         * example, [A1, B, A2], where A1 and A2 share a subclass, yields [A1, B]. It is empty
         * while paymentMethodsStates holds no loaded list.
         */
        val headerPaymentMethods: ImmutableList<PaymentTypeUi>
            get() = paymentMethodsStates.getOrNull().orEmpty()
                .distinctBy { it::class }
                .toImmutableList()

        /**
         * The state of the first Sbp entry, or null when the list is not loaded or has no Sbp
         * entry.
         */
        val sbpQrState: PaymentTypeUi.State?
            get() = paymentMethodsStates.getOrNull()
                ?.filterIsInstance<PaymentTypeUi.Sbp>()
                ?.firstOrNull()
                ?.state

        /**
         * True only when a loaded Sbp or SberPay entry is in the Qr state. It is false while no
         * list is loaded.
         */
        fun isQrStateActive() = paymentMethodsStates.getOrNull()?.any {
            (it is PaymentTypeUi.Sbp && it.state is PaymentTypeUi.State.Qr) ||
                    (it is PaymentTypeUi.SberPay && it.state is PaymentTypeUi.State.Qr)
        } ?: false
    }

    /**
     * Selects which panel the billing screen shows. State starts on PaymentMethods.
     */
    sealed class ContentType {
        data object PaymentMethods : ContentType()
        data object AddCard : ContentType()
    }

    /**
     * The only actions newState handles itself. Each one replaces the listed fields and leaves the
     * rest of State unchanged.
     */
    sealed class Actions : IAction {
        data class SelectElement(val cardElement: CardElement?) : Actions()
        data class TypeTextField(val text: String) : Actions()
        data class ButtonStates(val states: States<Any>?) : Actions()
        data class CardErrorState(val cardError: CardError?) : Actions()
        data class InitAgreementQrCode(val qrBitmap: Bitmap) : Actions()
        data class InitQrPayment(val qrBitmap: Bitmap) : Actions()
        data class InitSubscription(val subscription: AbstractSubscription?) : Actions()
        data class InitDateExpired(val date: PremierDate?) : Actions()
        data class UpdatePaymentMethods(val paymentMethods: States<ImmutableList<PaymentTypeUi>>) : Actions()
        data class ChangeFocusedPaymentMethod(val paymentMethod: PaymentTypeUi) : Actions()
        data class ChangeFocusedHeaderPaymentMethod(val paymentMethod: PaymentTypeUi?) : Actions()
        data class ChangeContentType(val contentType: ContentType) : Actions()
        data class RestoreFocusState(val isRestore: Boolean) : Actions()
        data class ShowFrozenSubDialog(val frozenSubscription: FrozenSubscription, val isSportProduct: Boolean) : Actions()
        data class UpdateShowBillingCapture(val show: Boolean) : Actions()
        data class ChangeCurrentPaymentType(val paymentType: PaymentTypeUi?) : Actions()
        data class UpdateUnitedSubscription(val unitedSubscription: UnitedSubscription) : Actions()
        data object ClearFields: Actions()
    }

    /**
     * One-off signals carried outside State, so a consumer sees each one once instead of replaying
     * it from state.
     */
    sealed class BillingEvents : IEvent {

        data object NavigateToPayment : BillingEvents()

        data object OpenAgreementScreen : BillingEvents()

        data class RetryPayment(val subscription: AbstractSubscription? = null): BillingEvents()

        data class PaymentTokenFail(val throwable: Throwable?) : BillingEvents()

        data class PaymentConfirmationFail(
            val error: Throwable?,
            val billingAction: BillingAction,
        ) : BillingEvents()

        data object NavigateToProcessing : BillingEvents()

        data object BillingTimerFinished : BillingEvents()

        data class CheckPaymentFail(
            val error: Throwable?,
            val billingAction: BillingAction,
        ) : BillingEvents()

        data object ReportFail : BillingEvents()

        data class Fail(
            val subscription: AbstractSubscription?,
            val purchase: AbstractPurchase?,
            val error: Throwable?,
        ) : BillingEvents()

        data class NavigateToError(
            val billingErrorType: BillingErrorType,
            val billingAction: BillingAction,
        ) : BillingEvents()

        data object Back : BillingEvents()

        data class CheckAddCardSuccess(
            val paymentMethodId: String?,
            val paymentId: String?,
            val paymentType: PaymentType? = null,
        ) : BillingEvents()

        data class CheckAddCardFail(
            val error: Throwable?,
            val billingAction: BillingAction,
        ) : BillingEvents()

        data class ReportSuccess(
            val subscription: AbstractSubscription?,
            val purchase: AbstractPurchase?,
            val skipScreen: Boolean,
            val productId: String?,
        ) : BillingEvents()

        data class ScrollToPaymentMethod(
            val index: Int,
            val isAnimate: Boolean,
        ) : BillingEvents()
    }

    /**
     * Pure reducer: it never mutates oldState and always returns a copy. Matching is on the
     * action's runtime type.
     */
    override fun newState(oldState: State, action: IAction): State {
        return when (action) {
            is Actions.InitAgreementQrCode -> {
                oldState.copy(agreementQrBitmap = action.qrBitmap)
            }
            is Actions.SelectElement -> {
                oldState.copy(lastSelectedCardElement = action.cardElement)
            }
            is Actions.TypeTextField -> {
                val selectedElement = oldState.lastSelectedCardElement
                // Compares the new text length with the selected element's maxSize. A null
                // selection makes the left side null, so the comparison is false. With a maxSize
                // of 4, text of length 3 gives false and length 4 gives true. At full length, any
                // existing error for that element is kept. CVV errors are never touched by this
                // branch. When cardError is null it stays null.
                val isLastElement = selectedElement?.maxSize == action.text.length

                // errors of the edited element are cleared while it is not yet fully typed
                val cardError = oldState.cardError?.copy(
                    invalidNumber = if (selectedElement.isCardNumber() && isLastElement.not()) null else oldState.cardError.invalidNumber,
                    invalidMonth = if (selectedElement.isMonth() && isLastElement.not()) null else oldState.cardError.invalidMonth,
                    invalidYear = if (selectedElement.isYear() && isLastElement.not()) null else oldState.cardError.invalidYear,
                )

                // Only the field matching the selected element takes the new text, and the other
                // three are copied unchanged. The text is stored as given, with no trimming or
                // length check here.
                oldState.copy(
                    fields = oldState.fields.copy(
                        numberField = if (selectedElement.isCardNumber()) action.text else oldState.fields.numberField,
                        monthField = if (selectedElement.isMonth()) action.text else oldState.fields.monthField,
                        yearField = if (selectedElement.isYear()) action.text else oldState.fields.yearField,
                        cvvField = if (selectedElement.isCVV()) action.text else oldState.fields.cvvField,
                    ),
                    cardError = cardError,
                )
            }
            is Actions.ButtonStates -> {
                // A null value is stored as is, leaving no button state.
                oldState.copy(buttonStates = action.states)
            }
            is Actions.InitQrPayment -> {
                oldState.copy(paymentQrBitmap = action.qrBitmap)
            }
            is Actions.InitSubscription -> {
                oldState.copy(subscription = action.subscription)
            }
            is Actions.CardErrorState -> {
                oldState.copy(cardError = action.cardError)
            }
            is Actions.InitDateExpired -> {
                oldState.copy(dateExpired = action.date)
            }
            is Actions.UpdatePaymentMethods -> {
                // Replaces the whole list wrapper, including its loading or error state.
                // indexFocusedPayment is not recomputed here, so it keeps the position from the
                // list that was current at the last ChangeFocusedPaymentMethod.
                oldState.copy(paymentMethodsStates = action.paymentMethods)
            }
            is Actions.ChangeFocusedPaymentMethod -> {
                // The index is found by equality in the currently loaded list. It is -1 when the
                // method is not in the list and null when no list is loaded.
                oldState.copy(
                    focusedPaymentMethod = action.paymentMethod,
                    indexFocusedPayment = oldState.paymentMethodsStates.getOrNull()?.indexOf(action.paymentMethod)
                )
            }
            is Actions.ChangeFocusedHeaderPaymentMethod -> {
                // Separate from focusedPaymentMethod, so header focus and list focus can differ.
                oldState.copy(focusedHeaderPaymentMethod = action.paymentMethod)
            }
            is Actions.ChangeContentType -> {
                oldState.copy(contentType = action.contentType)
            }
            is Actions.RestoreFocusState -> {
                // Defaults to true in State until this action changes it.
                oldState.copy(isRestorePaymentMethodsFocus = action.isRestore)
            }
            is Actions.ShowFrozenSubDialog -> {
                // Both values are set together, so isSportProduct always belongs to the most
                // recent frozen-subscription dialog.
                oldState.copy(frozenSubscription = action.frozenSubscription, isSportProduct = action.isSportProduct)
            }
            is Actions.UpdateShowBillingCapture -> {
                oldState.copy(needShowBillingCapture = action.show)
            }
            is Actions.ChangeCurrentPaymentType -> {
                oldState.copy(currentPaymentType = action.paymentType)
            }
            is Actions.UpdateUnitedSubscription -> {
                // Overwrites any previous value, and a null cannot be passed to clear it.
                oldState.copy(unitedSubscription = action.unitedSubscription)
            }
            is Actions.ClearFields -> {
                // Resets only the typed text to Fields() defaults. cardError,
                // lastSelectedCardElement and the other state stay as they were.
                oldState.copy(fields = Fields())
            }
            else -> super.newState(oldState, action)
        }
    }
}
