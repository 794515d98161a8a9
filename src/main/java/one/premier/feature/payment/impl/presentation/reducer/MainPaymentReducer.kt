/*
 * Routes each payment action to the reducer for its kind of update and returns the resulting
 * state. Each sub-reducer is created on the first matching action and then reused for the life of
 * this instance. Any action that is not one of the listed update kinds returns the current state
 * unchanged.
 */
package one.premier.feature.payment.impl.presentation.reducer

import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.reducer.base.PaymentReducer
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class MainPaymentReducer : PaymentReducer<PaymentAction> {

    /**
     * These are plain Lazy fields rather than `by lazy` delegates, so every call site reads
     * `.value`. The default lazy mode is synchronized, so concurrent first calls still build only
     * one instance.
     */
    private val savedCardsReducer = lazy { SavedCardsReducer() }
    private val purchaseSubscriptionReducer = lazy { PurchaseSubscriptionReducer() }
    private val newCardReducer = lazy { NewCardReducer() }
    private val focusReducer = lazy { FocusReducer() }
    private val checkoutStateReducer = lazy { CheckoutStateReducer() }
    private val sideEventReducer = lazy { SideEventReducer() }
    private val qrReducer = lazy { QrReducer() }
    private val scrollReducer = lazy { ScrollReducer() }
    private val paymentIdReducer = lazy { PaymentIdReducer() }
    private val restoreSubscriptionReducer = lazy { RestoreSubscriptionReducer() }

    override fun reduce(
        currentState: PaymentState,
        action: PaymentAction,
    ): PaymentState {
        // The first matching branch wins. A new update kind needs its own branch here; otherwise
        // it falls through to else and is ignored without any error.
        return when (action) {
            is PaymentUpdateAction.UpdateSavedCards -> savedCardsReducer.value.reduce(currentState, action)
            is PaymentUpdateAction.Purchase -> purchaseSubscriptionReducer.value.reduce(currentState, action)
            is PaymentUpdateAction.NewCard -> newCardReducer.value.reduce(currentState, action)
            is PaymentUpdateAction.Focus -> focusReducer.value.reduce(currentState, action)
            is PaymentUpdateAction.NewCheckoutState -> checkoutStateReducer.value.reduce(currentState, action)
            is PaymentUpdateAction.Event -> sideEventReducer.value.reduce(currentState, action)
            is PaymentUpdateAction.QrUpdate -> qrReducer.value.reduce(currentState, action)
            is PaymentUpdateAction.UpdateItemToScroll -> scrollReducer.value.reduce(currentState, action)
            is PaymentUpdateAction.PaymentId -> paymentIdReducer.value.reduce(currentState, action)
            is PaymentUpdateAction.UpdateRestoreSubscription -> restoreSubscriptionReducer.value.reduce(currentState, action)
            else -> currentState
        }
    }
}
