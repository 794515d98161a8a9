/*
 * Handles SBP pay actions for the payment screen. StartPay needs the full purchase info in state
 * and builds a one-time SBP payment from it. On handheld devices it asks for card confirmation and
 * elsewhere for QR confirmation. It then either reuses stored payment data for the tariff's key or
 * creates a new payment, and in both cases hands the result to the shared polling object.
 * CancelPay only stops that polling.
 */
package one.premier.feature.payment.impl.presentation.middleware.handler

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.payment.PaymentFeature
import one.premier.feature.payment.PaymentStorageFeature
import one.premier.feature.payment.entity.OneTimePaymentInformation
import one.premier.feature.payment.entity.PaymentConfirmation
import one.premier.feature.payment.entity.PaymentType
import one.premier.feature.payment.impl.domain.PaymentKeyStrategy
import one.premier.feature.payment.impl.domain.polling.base.Polling
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.middleware.handler.base.PayHandler
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class SbpPaymentHandler(
    private val paymentStorageFeature: PaymentStorageFeature,
    private val paymentPolling: Polling,
    private val paymentKeyStrategy: PaymentKeyStrategy,
    private val deviceInfoFeature: DeviceInfoFeature,
    private val paymentFeature: PaymentFeature,
) : PayHandler<PaymentFeatureAction.Pay.Sbp> {

    override suspend fun handle(
        state: PaymentState,
        action: PaymentFeatureAction.Pay.Sbp,
        dispatcher: IGenericsDispatcher<in PaymentAction>
    ) {
        when (action) {
            PaymentFeatureAction.Pay.Sbp.StartPay -> {
                // Without full purchase info, StartPay does nothing: no payment is created, no
                // polling starts and nothing is dispatched.
                val purchaseInfo = state.purchaseInfoState.full ?: return
                val paymentConfirmation = if (deviceInfoFeature.formFactor.isHandheld) {
                    PaymentConfirmation.CardConfirmation
                } else {
                    PaymentConfirmation.QrConfirmation
                }
                // A new operation UUID is generated on every StartPay, including when stored
                // payment data is reused below.
                val paymentInformation = OneTimePaymentInformation(
                    productId = purchaseInfo.productId,
                    tariffId = purchaseInfo.tariffId,
                    paymentToken = null,
                    paymentType = PaymentType.SBP,
                    confirmation = paymentConfirmation,
                    shopId = purchaseInfo.shopId,
                    operationUUID = paymentFeature.generateOperationUUID()
                )
                // Stored payment data is looked up by a key derived from the tariff id, so
                // different tariffs keep separate entries.
                val key = paymentKeyStrategy.getKey(purchaseInfo.tariffId)
                val qrPayment = paymentStorageFeature.getPaymentData(key)
                val paymentId = qrPayment?.paymentId
                // Both the stored entry and its paymentId are required. If either is null,
                // payAndStartPolling creates the payment and polls, the function returns there,
                // and nothing is dispatched.
                if (qrPayment == null || paymentId == null) {
                    return paymentPolling.payAndStartPolling(
                        paymentInformation = paymentInformation,
                        subscriptionInfo = state.purchaseInfoState.full
                    )
                }

                // The stored QR data is dispatched before polling resumes on the existing
                // paymentId, so the screen can show it without creating a new payment.
                dispatcher.dispatch(PaymentFeatureAction.Qr.Sbp(qrPayment.paymentData))
                paymentPolling.startPolling(
                    paymentId = paymentId,
                    paymentInformation = paymentInformation,
                    subscriptionInfo = state.purchaseInfoState.full
                )
            }

            PaymentFeatureAction.Pay.Sbp.CancelPay -> {
                // Cancelling only stops polling; no action is dispatched and no stored payment
                // data is changed.
                paymentPolling.stopPolling()
            }
        }
    }
}
