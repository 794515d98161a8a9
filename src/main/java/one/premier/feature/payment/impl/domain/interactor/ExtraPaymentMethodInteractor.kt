/*
 * Binds an extra payment method and checks its status through the payment repository. Each call
 * first sends the matching business metric from the raw ApiCallResult. It then folds that result
 * into the feature's own result type. Failure details are dropped, so callers see only Success or
 * Error.
 */
package one.premier.feature.payment.impl.domain.interactor

import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.payment.entity.PaymentInformation
import one.premier.feature.payment.entity.result.PaymentResult
import one.premier.feature.payment.entity.result.PaymentStatusResult
import one.premier.feature.payment.impl.domain.repository.PaymentRepository

internal class ExtraPaymentMethodInteractor(
    private val repository: PaymentRepository,
    private val businessMetricsFeature: BusinessMetricsFeature,
) {

    suspend fun addExtraPaymentMethod(
        paymentInformation: PaymentInformation,
    ): PaymentResult {
        val result = repository.addExtraPaymentMethod(
            paymentInformation = paymentInformation,
        )
        // Metrics are sent before mapping because the mapped result no longer holds the HttpError
        // that the failure metric is built from.
        result.sendCreatePaymentMetric(
            businessMetricsFeature = businessMetricsFeature,
            failMessageDescription = "Ошибка привязки карты",
        )
        // Any failure, HTTP or not, becomes the same Error value.
        return when (result) {
            is ApiCallResult.Success -> PaymentResult.Success(result.data)
            is ApiCallResult.Failure -> PaymentResult.Error
        }
    }

    suspend fun getExtraPaymentMethodStatus(
        paymentId: String,
    ): PaymentStatusResult {
        val result = repository.getExtraPaymentMethodStatus(
            paymentId = paymentId,
        )

        // The success metric is sent only when the bound method's status is SUCCEEDED. HTTP
        // failures send the failure description instead.
        result.sendGetPaymentStatusMetric(
            businessMetricsFeature = businessMetricsFeature,
            successMessageDescription = "Привязка карты прошла успешно",
            failMessageDescription = "Ошибка при получении информации о привязанной карте",
        )

        return when (result) {
            is ApiCallResult.Success -> PaymentStatusResult.Success(result.data)
            is ApiCallResult.Failure -> PaymentStatusResult.Error
        }
    }
}
