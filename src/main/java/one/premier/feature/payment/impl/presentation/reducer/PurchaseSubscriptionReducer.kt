/*
 * Applies purchase actions to purchaseInfoState: setting up the subscription being bought, and
 * updating the billing expiry. Setup stores the full subscription and a MinimalSubscriptionInfo
 * built from its fields, so both views are set together from one source.
 */
package one.premier.feature.payment.impl.presentation.reducer

import one.premier.feature.payment.impl.domain.entity.MinimalSubscriptionInfo
import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.reducer.base.PaymentReducer
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class PurchaseSubscriptionReducer: PaymentReducer<PaymentUpdateAction.Purchase> {

    override fun reduce(
        currentState: PaymentState,
        action: PaymentUpdateAction.Purchase,
    ): PaymentState {

        // The when has no else branch, so each Purchase subtype must have its own branch.
        return when(action) {
            is PaymentUpdateAction.Purchase.InitSubscription -> {
                // The minimal info is copied field by field from the full object only at this
                // point. Nothing here keeps the two in step afterwards, so any other code that
                // replaces full must also rebuild minimal.
                currentState.copy(
                    purchaseInfoState = currentState.purchaseInfoState.copy(
                        full = action.purchaseSubscription,
                        minimal = MinimalSubscriptionInfo(
                            title = action.purchaseSubscription.title,
                            description = action.purchaseSubscription.description,
                            returnTrialPaymentText = action.purchaseSubscription.returnTrialPaymentText,
                            price = action.purchaseSubscription.price,
                            icon = action.purchaseSubscription.icon,
                            agreements = action.purchaseSubscription.agreements,
                            descriptionPay = action.purchaseSubscription.descriptionPay
                        )
                    )
                )
            }
            is PaymentUpdateAction.Purchase.UpdateBillingExpired -> {
                // Only the expiry date changes. The full and minimal subscription data set by an
                // earlier InitSubscription are kept.
                currentState.copy(
                    purchaseInfoState = currentState.purchaseInfoState.copy(
                        subscriptionExpireDate = action.expire
                    )
                )
            }
        }
    }
}
