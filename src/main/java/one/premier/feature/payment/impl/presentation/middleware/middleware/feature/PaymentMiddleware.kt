/*
 * Runs a payment and reacts to its progress. consume picks a handler from the registry and runs it
 * in the coroutine scope, while a collector started in init turns each polling state into
 * navigation, QR, button and analytics actions. Failures lead to error routes or a QR failure, a
 * created card payment moves to the processing page, pending states route SBP and card
 * confirmation by device form factor, and success sends analytics and then shows the success page
 * or closes the screen with a result. processingJob is the only mutable field; the failure,
 * success and card-pending handlers cancel it.
 */
package one.premier.feature.payment.impl.presentation.middleware.middleware.feature

import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseSuccessSubscriptionEvent
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseSuccessTrialSubscriptionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import one.premier.base.date.getDateString
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.payment.entity.BillPaymentStatus
import one.premier.feature.payment.entity.ExistingMethodPaymentInformation
import one.premier.feature.payment.entity.ExtraPaymentMethodStatus
import one.premier.feature.payment.entity.PaymentStatus
import one.premier.feature.payment.entity.PaymentType
import one.premier.feature.payment.entity.subscription.PurchaseSubscriptionInfo
import one.premier.feature.payment.impl.domain.entity.error.BillingAction
import one.premier.feature.payment.impl.domain.entity.error.BillingErrorType
import one.premier.feature.payment.impl.domain.polling.base.Polling
import one.premier.feature.payment.impl.presentation.PaymentRoute
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.action.SideEffect
import one.premier.feature.payment.impl.presentation.entity.PollingState
import one.premier.feature.payment.impl.presentation.entity.SuccessResultBill
import one.premier.feature.payment.impl.presentation.entity.SuccessResultCard
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.middleware.handler.PaymentHandlerRegistry
import one.premier.feature.payment.impl.presentation.state.ButtonState
import one.premier.feature.payment.impl.presentation.state.PaymentState
import one.premier.logging.LoggingFeature

internal class PaymentMiddleware(
    dispatcher: IGenericsDispatcher<in PaymentAction>,
    private val shouldSkipSuccessScreen: Boolean,
    private val scope: CoroutineScope,
    private val paymentPolling: Polling,
    private val paymentHandlerRegistry: PaymentHandlerRegistry,
    private val deviceInfoFeature: DeviceInfoFeature,
    private val loggingFeature: LoggingFeature,
) : BasePaymentMiddleware<PaymentFeatureAction.Pay>(dispatcher) {

    /**
     * Set only in processPayCreated for card payments; cancelled by processFail,
     * processFailRequest, card processPending, processSuccess and waitForCapture.
     */
    private var processingJob: Job? = null

    init {
        // Routes polling state changes to the matching handlers
        scope.launch {
            // The collector lives as long as scope does; any PollingState not matched below falls
            // into the else branch and is ignored.
            paymentPolling.pollingState.collect { state ->
                when (state) {
                    is PollingState.PayCreated -> processPayCreated(state)
                    is PollingState.Pending -> processPending(state)
                    is PollingState.Fail -> processFail(state)
                    is PollingState.FailRequest -> processFailRequest(state)
                    is PollingState.Success -> processSuccess(state.paymentStatus, state.subscriptionInfo)
                    else -> Unit
                }
            }
        }
    }

    override fun consume(
        actualState: () -> PaymentState,
        action: PaymentFeatureAction.Pay
    ) {
        // The handler is looked up right away, but its work runs in a new coroutine, so consume
        // returns before the payment request finishes. actualState() is read inside the coroutine,
        // when handle is called.
        val handler = paymentHandlerRegistry.findFor(action)
        scope.launch {
            handler.handle(
                state = actualState(),
                action = action,
                dispatcher = dispatcher,
            )
        }
    }

    private fun processFail(fail: PollingState.Fail) {
        processingJob?.cancel()
        paymentPolling.stopPolling()
        // SBP failures get ERROR_RESET and every other type ERROR_RETRY; polling is stopped, but
        // its state is not cleared here.
        val billingAction = if (fail.paymentInformation.paymentType == PaymentType.SBP) {
            BillingAction.ERROR_RESET
        } else {
            BillingAction.ERROR_RETRY
        }
        dispatcher.dispatch(
            action = PaymentFeatureAction.PaymentSideEffect.NavigateTo(
                route = PaymentRoute.getErrorRoute(fail.errorType, billingAction),
                popUpTo = SideEffect.Navigate.PopUpConfig("BILLING_PAGE")
            )
        )
    }

    private fun processFailRequest(request: PollingState.FailRequest) {
        processingJob?.cancel()
        // The card button goes back to READY before any routing, whatever the payment type.
        dispatcher.dispatch(
            action = PaymentUpdateAction.NewCard.UpdateButtonState(ButtonState.READY)
        )
        // Only SBP and BANK_CARD lead to further actions here.
        when (request.paymentInformation.paymentType) {
            PaymentType.SBP -> {
                val isExistingMethod = request.paymentInformation is ExistingMethodPaymentInformation
                // Example: on a non-handheld device with a new SBP method, SbpFail is dispatched
                // for the QR screen and nothing navigates. On a handheld, or with an existing
                // method, the flow goes to the error route with ERROR_RESET.
                if (!deviceInfoFeature.formFactor.isHandheld && !isExistingMethod) {
                    dispatcher.dispatch(action = PaymentFeatureAction.Qr.SbpFail)
                    return
                }
                dispatcher.dispatch(
                    action = PaymentFeatureAction.PaymentSideEffect.NavigateTo(
                        route = PaymentRoute.getErrorRoute(BillingErrorType.UNKNOWN_ERROR, BillingAction.ERROR_RESET),
                        popUpTo = SideEffect.Navigate.PopUpConfig("BILLING_PAGE")
                    )
                )
            }

            PaymentType.BANK_CARD -> {
                dispatcher.dispatch(
                    action = PaymentFeatureAction.PaymentSideEffect.NavigateTo(
                        route = PaymentRoute.getErrorRoute(BillingErrorType.UNKNOWN_ERROR, BillingAction.ERROR_RESET),
                        popUpTo = SideEffect.Navigate.PopUpConfig("BILLING_PAGE")
                    )
                )
            }
        }
    }

    private fun processPayCreated(created: PollingState.PayCreated) {
        dispatcher.dispatch(action = PaymentUpdateAction.PaymentId(created.paymentId))
        // For card payments the id is stored first, then the button is reset and processing
        // begins; other types only store the id.
        if (created.paymentInformation.paymentType == PaymentType.BANK_CARD) {
            dispatcher.dispatch(
                action = PaymentUpdateAction.NewCard.UpdateButtonState(ButtonState.READY)
            )
            // The launched job runs waitForCapture, which dispatches the PROCESSING_PAGE
            // navigation from inside the scope's coroutine.
            processingJob = scope.launch {
                waitForCapture()
            }
            dispatcher.dispatch(
                action = PaymentFeatureAction.PaymentSideEffect.NavigateTo(
                    route = "PROCESSING_PAGE"
                )
            )
        }
    }

    private fun processPending(pending: PollingState.Pending) {
        when (pending.paymentInformation.paymentType) {
            PaymentType.SBP -> {
                // On handhelds the SBP confirmation opens as a screen, with the confirmation
                // object as args. Elsewhere the confirmation data is shown as a QR, or an empty
                // string when the confirmation or its data is null.
                if (deviceInfoFeature.formFactor.isHandheld) {
                    dispatcher.dispatch(
                        action = PaymentFeatureAction.PaymentSideEffect.NavigateTo(
                            route = "SBP_CONFIRMATION",
                            args = pending.paymentStatus.confirmation
                        )
                    )
                    return
                }
                dispatcher.dispatch(
                    action = PaymentFeatureAction.Qr.Sbp(
                        pending.paymentStatus.confirmation?.confirmationData ?: ""
                    )
                )
            }

            PaymentType.BANK_CARD -> {
                processingJob?.cancel()
                // Three outcomes: requiresConfirmation on a non-handheld device gives a QR of
                // confirmationUrl (empty if null); on a handheld it opens YOOKASSA_CONFIRMATION;
                // without confirmation it goes to SUCCESS_PAGE and pops to BILLING_PAGE.
                val nextAction = if (pending.requiresConfirmation) {
                    if (!deviceInfoFeature.formFactor.isHandheld) {
                        PaymentFeatureAction.Qr.SecureConfirmation(
                            pending.paymentStatus.confirmation?.confirmationUrl ?: ""
                        )
                    } else {
                        PaymentFeatureAction.PaymentSideEffect.NavigateTo(
                            route = "YOOKASSA_CONFIRMATION",
                            args = pending.paymentStatus.confirmation
                        )
                    }
                } else {
                    PaymentFeatureAction.PaymentSideEffect.NavigateTo(
                        route = "SUCCESS_PAGE",
                        popUpTo = SideEffect.Navigate.PopUpConfig("BILLING_PAGE")
                    )
                }
                dispatcher.dispatch(action = nextAction)
            }
        }
    }

    private fun processSuccess(status: PaymentStatus, info: PurchaseSubscriptionInfo) {
        processingJob?.cancel()
        // The subscription refresh is dispatched for every success status, before any
        // result-specific handling.
        dispatcher.dispatch(action = PaymentFeatureAction.UpdateSubscriptionsAfterSubscribe)
        if (status is BillPaymentStatus) {
            val subscription = status.subscription
            (if (info.trialPeriod == null) {
                PurchaseSuccessSubscriptionEvent(
                    subscription?.productTitle,
                    subscription?.nextPaymentValue.toString()
                )
            } else {
                PurchaseSuccessTrialSubscriptionEvent(subscription?.productTitle)
            }).send(true)
            // Empty string when the subscription or its expiry is missing.
            val billingExpired = status.subscription?.billingPeriodExpired?.getDateString(DATE_PATTERN) ?: ""
            // With shouldSkipSuccessScreen false, the expiry is stored and SUCCESS_PAGE opens.
            // With it true, the screen closes with -1 and a SuccessResultBill holding
            // info.productId.
            if (!shouldSkipSuccessScreen) {
                dispatcher.dispatch(
                    action = PaymentUpdateAction.Purchase.UpdateBillingExpired(billingExpired)
                )
                dispatcher.dispatch(
                    action = PaymentFeatureAction.PaymentSideEffect.NavigateTo(
                        route = "SUCCESS_PAGE"
                    )
                )
                return
            }
            dispatcher.dispatch(
                action = PaymentFeatureAction.PaymentSideEffect.CloseScreen(
                    -1,
                    SuccessResultBill(info.productId)
                )
            )
            return
        }
        // Closes with the method id and type, each defaulting to an empty string; statuses of
        // neither type get only the subscription refresh.
        if (status is ExtraPaymentMethodStatus) {
            dispatcher.dispatch(
                action = PaymentFeatureAction.PaymentSideEffect.CloseScreen(
                    -1,
                    SuccessResultCard(
                        status.paymentMethod?.id ?: "",
                        status.paymentMethod?.type ?: ""
                    )
                )
            )
        }
    }

    private fun waitForCapture() {
        processingJob?.cancel()
        dispatcher.dispatch(
            action = PaymentFeatureAction.PaymentSideEffect.NavigateTo(
                route = "PROCESSING_PAGE"
            )
        )
    }

    private companion object {
        /**
         * Two-digit day, full month name and four-digit year, used for the billing-expired text.
         */
        const val DATE_PATTERN = "dd MMMM yyyy"
    }
}
