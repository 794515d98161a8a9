/*
 * Sends purchase analytics events as payment actions pass through, and returns each action
 * unchanged once any matching event has been sent. The state supplier is called once, up front, so
 * event fields reflect the state at the moment the action is processed. Actions are grouped by
 * their top-level kind: feature, update, UI or side effect. Within each group only one or two
 * specific cases trigger an event, and every other case falls through to Unit.
 */
package one.premier.feature.payment.impl.presentation.analytics

import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseButtonClickPurchaseFailEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseChoosePaymentMethodBackClickEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseElementShowQrCodeEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseEventContext
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseRejectedSubscriptionPurchaseEvent
import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.spb.SbpElementClickEvent

import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.PaymentUIAction
import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.action.SideEffect
import one.premier.feature.payment.impl.presentation.entity.CloseScreenArgs
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class ActionAnalyticsImpl : ActionAnalytics {
    override fun processAction(
        actualState: () -> PaymentState,
        action: PaymentAction,
    ): PaymentAction {
        val state = actualState()
        when (action) {
            // Pay is a card UI action, not a feature action, so StartPay is named here to be
            // reported in this branch.
            is PaymentFeatureAction, PaymentFeatureAction.Pay.Sbp.StartPay -> {
                when (action) {
                    PaymentFeatureAction.Pay.Sbp.StartPay -> {
                        // The SBP click is reported only once the full purchase info is present;
                        // while it is null, no event is sent.
                        if (state.purchaseInfoState.full != null) {
                            SbpElementClickEvent(
                                PurchaseEventContext.SBP.context,
                                EventLabel.SUBSCRIPTION_PAYMENT.label,
                            ).send()
                        }
                    }

                    else -> Unit
                }
            }

            is PaymentUpdateAction -> {
                when (action) {
                    is PaymentUpdateAction.QrUpdate.SecurePayment -> {
                        val qr = action.qr
                        // Only a successful QR result is reported as a shown QR code, and a failed
                        // result sends nothing.
                        if (qr.isSuccess) {
                            PurchaseElementShowQrCodeEvent().send()
                        }
                    }

                    else -> Unit
                }
            }

            is PaymentUIAction -> {
                when (action) {
                    is PaymentUIAction.Pay.Retry -> {
                        PurchaseButtonClickPurchaseFailEvent(
                            "povtorit",
                            null,
                        ).send()
                    }

                    else -> Unit
                }
            }

            is SideEffect -> {
                when (action) {
                    is SideEffect.Navigate -> {
                        // Any navigation whose target route contains ERROR_PAGE is counted as a
                        // rejected purchase. The title lookup is null-safe, so the event is still
                        // sent, with a null title, when the full info is absent.
                        if (action.target.contains("ERROR_PAGE")) {
                            PurchaseRejectedSubscriptionPurchaseEvent(
                                null,
                                state.purchaseInfoState.full?.title,
                            ).send()
                        }
                    }

                    is SideEffect.CloseScreen -> {
                        // Because args is untyped, a safe cast is used here; any value other than
                        // CloseScreenArgs, including null, skips the event.
                        val navBackStackEntry = action.args as? CloseScreenArgs
                        if (navBackStackEntry != null &&
                            navBackStackEntry.currentRoute == "BILLING_PAGE"
                        ) {
                            PurchaseChoosePaymentMethodBackClickEvent(navBackStackEntry.isTv).send()
                        }
                    }

                    else -> Unit
                }
            }
        }
        // Returning the same action instance keeps this step transparent to whatever handles the
        // action next.
        return action
    }
}
