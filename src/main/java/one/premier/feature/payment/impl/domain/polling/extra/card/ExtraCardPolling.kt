/*
 * Supplies the extra-payment-method calls that the Polling base runs: creating a payment adds an
 * extra payment method through paymentFeature, and each status check asks paymentFeature for that
 * method's status by payment id. Storage, timer, key strategy and logging go straight to Polling,
 * and only paymentFeature is kept here. On an error, polling is stopped before the request error
 * for the given paymentInformation is pushed, and both steps are handled by Polling.
 */
package one.premier.feature.payment.impl.domain.polling.extra.card

import one.premier.feature.payment.PaymentFeature
import one.premier.feature.payment.PaymentStorageFeature
import one.premier.feature.payment.entity.PaymentInformation
import one.premier.feature.payment.entity.result.PaymentResult
import one.premier.feature.payment.entity.result.PaymentStatusResult
import one.premier.feature.payment.impl.domain.PaymentKeyStrategy
import one.premier.feature.payment.impl.domain.polling.base.Polling
import one.premier.feature.payment.impl.domain.polling.timer.PollingTimer
import one.premier.logging.LoggingFeature

internal class ExtraCardPolling(
    private val paymentFeature: PaymentFeature,
    paymentStorageFeature: PaymentStorageFeature,
    pollingTimer: PollingTimer<PaymentStatusResult>,
    paymentKeyStrategy: PaymentKeyStrategy,
    loggingFeature: LoggingFeature
) : Polling(
    paymentStorageFeature = paymentStorageFeature,
    pollingTimer = pollingTimer,
    paymentKeyStrategy = paymentKeyStrategy,
    loggingFeature = loggingFeature
) {

    override suspend fun createPayment(paymentInformation: PaymentInformation): PaymentResult {
        return paymentFeature.addExtraPaymentMethod(paymentInformation)
    }

    override suspend fun fetchStatus(paymentId: String): PaymentStatusResult {
        return paymentFeature.getExtraPaymentMethodStatus(paymentId = paymentId)
    }

    override fun processError(paymentInformation: PaymentInformation) {
        stopPolling()
        pushRequestError(paymentInformation = paymentInformation)
    }
}
