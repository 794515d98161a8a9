/*
 * Creates regular payments and checks their status, following the same flow as
 * ExtraPaymentMethodInteractor. Creation first obtains an analytics hash and passes it to the
 * repository along with the payment information. Both calls report metrics from the raw API result
 * and then reduce it to a Success or Error result.
 */
package one.premier.feature.payment.impl.domain.interactor

import gpm.tnt_premier.feature.analytics.usecases.GetAnalyticsHashUseCase
import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.payment.entity.PaymentInformation
import one.premier.feature.payment.entity.result.PaymentResult
import one.premier.feature.payment.entity.result.PaymentStatusResult
import one.premier.feature.payment.impl.domain.repository.PaymentRepository

internal class PaymentInteractor(
    private val repository: PaymentRepository,
    private val analyticsHashUseCase: GetAnalyticsHashUseCase,
    private val businessMetricsFeature: BusinessMetricsFeature,
) {

    suspend fun createPayment(
        paymentInformation: PaymentInformation
    ): PaymentResult {
        // The hash is obtained again on every creation, before the repository call.
        val analyticsHash = analyticsHashUseCase()
        val result = repository.createPayment(
            paymentInformation = paymentInformation,
            analyticsHash = analyticsHash,
        )
        // Only HTTP failures produce a metric here; a successful creation sends none.
        result.sendCreatePaymentMetric(
            businessMetricsFeature = businessMetricsFeature,
            failMessageDescription = "Ошибка при создании платежа",
        )
        return when (result) {
            is ApiCallResult.Success -> PaymentResult.Success(result.data)
            is ApiCallResult.Failure -> PaymentResult.Error
        }
    }

    suspend fun getPaymentStatus(
        paymentId: String
    ): PaymentStatusResult {
        val result = repository.getPaymentStatus(
            paymentId = paymentId,
        )

        // A success metric goes out only when the payment status is SUCCEEDED.
        result.sendGetPaymentStatusMetric(
            businessMetricsFeature = businessMetricsFeature,
            successMessageDescription = "Платежная операция завершена",
            failMessageDescription = "Ошибка при получении информации о статусе платежа",
        )

        // Error carries no cause, so callers cannot tell failure kinds apart.
        return when (result) {
            is ApiCallResult.Success -> PaymentStatusResult.Success(result.data)
            is ApiCallResult.Failure -> PaymentStatusResult.Error
        }
    }

}
