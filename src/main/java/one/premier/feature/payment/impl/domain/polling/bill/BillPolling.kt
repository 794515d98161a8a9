/*
 * Implements Polling on top of PaymentFeature, which creates the payment and fetches its status.
 * On errors, only BANK_CARD payments stop polling, while every payment type publishes a
 * FailRequest.
 */
package one.premier.feature.payment.impl.domain.polling.bill

import one.premier.feature.payment.PaymentFeature
import one.premier.feature.payment.PaymentStorageFeature
import one.premier.feature.payment.entity.PaymentInformation
import one.premier.feature.payment.entity.PaymentType
import one.premier.feature.payment.entity.result.PaymentResult
import one.premier.feature.payment.entity.result.PaymentStatusResult
import one.premier.feature.payment.impl.domain.PaymentKeyStrategy
import one.premier.feature.payment.impl.domain.polling.base.Polling
import one.premier.feature.payment.impl.domain.polling.timer.PollingTimer
import one.premier.logging.LoggingFeature

internal class BillPolling(
    private val paymentFeature: PaymentFeature,
    paymentStorageFeature: PaymentStorageFeature,
    pollingTimer: PollingTimer<PaymentStatusResult>,
    paymentKeyStrategy: PaymentKeyStrategy,
    loggingFeature: LoggingFeature,
) : Polling(paymentStorageFeature, pollingTimer, paymentKeyStrategy, loggingFeature) {

    override suspend fun createPayment(paymentInformation: PaymentInformation): PaymentResult {
        return paymentFeature.createPayment(paymentInformation)
    }

    override suspend fun fetchStatus(paymentId: String): PaymentStatusResult {
        return paymentFeature.getPaymentStatus(paymentId)
    }

    /**
     * For types other than BANK_CARD the job keeps running, so after a non-Success status result
     * the next tick fetches the status again while FailRequest stays published.
     */
    override fun processError(paymentInformation: PaymentInformation) {
        when(paymentInformation.paymentType) {
            PaymentType.BANK_CARD -> stopPolling()
            else -> Unit
        }
        pushRequestError(paymentInformation)
    }
}
