/*
 * Reacts to each payment status returned during polling and turns it into a PollingState pushed
 * through the supplied callback. Pending and waiting-for-capture results call updatePollingTime
 * first and then push an interim state. Succeeded, failed and canceled results call stopPolling
 * before pushing the final state. The caller owns these callbacks, so this class keeps no polling
 * state of its own.
 */
package one.premier.feature.payment.impl.presentation.middleware.handler

import one.premier.feature.payment.entity.PaymentData
import one.premier.feature.payment.entity.PaymentInformation
import one.premier.feature.payment.entity.PaymentType
import one.premier.feature.payment.entity.Status.CANCELED
import one.premier.feature.payment.entity.Status.FAILED
import one.premier.feature.payment.entity.Status.PENDING
import one.premier.feature.payment.entity.Status.SUCCEEDED
import one.premier.feature.payment.entity.Status.WAITING_FOR_CAPTURE
import one.premier.feature.payment.entity.result.PaymentStatusResult
import one.premier.feature.payment.entity.subscription.PurchaseSubscriptionInfo
import one.premier.feature.payment.impl.domain.entity.error.BillingErrorType.PAYMENT_ERROR
import one.premier.feature.payment.impl.domain.entity.error.getBillingErrorType
import one.premier.feature.payment.impl.presentation.entity.PollingState
import one.premier.logging.LoggingFeature

internal class PaymentStatusHandler(
    private val paymentInformation: PaymentInformation,
    private val subscriptionInfo: PurchaseSubscriptionInfo,
    private val updatePollingTime: suspend () -> Unit,
    private val stopPolling: () -> Unit,
    private val push: (PollingState) -> Unit,
    private val isPaymentCheck: Boolean,
    private val loggingFeature: LoggingFeature
) {

    private suspend fun sendPendingState(
        result: PaymentStatusResult.Success,
        paymentId: String
    ) {
        // In payment-check mode a pending result is dropped entirely: the polling time is not
        // updated and nothing is pushed.
        if (isPaymentCheck) return
        updatePollingTime()
        val tariffId = paymentInformation.tariffId
        val productId = paymentInformation.productId

        // Only SBP payments carry the confirmation URL and data onward, with missing values turned
        // into empty strings; every other payment type gets null.
        val paymentData = if (paymentInformation.paymentType == PaymentType.SBP) {
            PaymentData(
                paymentId = paymentId,
                paymentUrl = result.payment.confirmation?.confirmationUrl.orEmpty(),
                paymentData = result.payment.confirmation?.confirmationData.orEmpty(),
                tariffId = tariffId,
                productId = productId
            )
        } else null

        // requiresConfirmation is true only for a PENDING payment with a non-empty confirmation
        // URL; a null or empty URL gives false.
        push(
            PollingState.Pending(
                paymentStatus = result.payment,
                paymentInformation = paymentInformation,
                paymentData = paymentData,
                requiresConfirmation = result.payment.status == PENDING && result.payment.confirmation?.confirmationUrl.isNullOrEmpty().not()
            )
        )

    }

    /**
     * Unlike the pending path, this is not skipped in payment-check mode.
     */
    public suspend fun sendWaitForCapture() {
        updatePollingTime()
        push(PollingState.WaitForCapture)
    }

    suspend fun handle(result: PaymentStatusResult.Success, paymentId: String) {

        loggingFeature.d(TAG) { "handle PaymentStatusHandler - resultPaymentStatus: $result" }

        // Statuses not listed below push nothing and leave polling running.
        when (result.payment.status) {
            PENDING -> sendPendingState(result, paymentId)

            WAITING_FOR_CAPTURE -> {
                sendWaitForCapture()
            }

            SUCCEEDED -> {
                stopPolling()
                push(PollingState.Success(result.payment, subscriptionInfo))
            }

            FAILED, CANCELED -> {
                stopPolling()

                // A cancellation reason that getBillingErrorType does not map falls back to
                // PAYMENT_ERROR.
                val type = getBillingErrorType(result.payment.cancellationReason) ?: PAYMENT_ERROR

                push(
                    PollingState.Fail(
                        errorType = type,
                        paymentInformation = paymentInformation
                    )
                )
            }

            else -> {}
        }

    }

    companion object {
        private const val TAG: String = "PaymentStatusHandler"
    }


}
