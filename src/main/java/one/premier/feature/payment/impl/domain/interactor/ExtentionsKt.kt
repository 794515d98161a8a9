/*
 * Reports business metrics for payment API results without altering the results. Both extensions
 * send a server-error metric only for HTTP failures, built from the HttpError and a
 * caller-supplied description; other failure kinds produce no metric. The status variant also
 * sends a success metric, but only when the returned status is SUCCEEDED, so any other status
 * sends nothing.
 */
package one.premier.feature.payment.impl.domain.interactor

import one.premier.core.network.entity.ApiCallError
import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.payment.entity.PaymentStatus
import one.premier.feature.payment.entity.Status
import one.premier.feature.payment.impl.domain.buildServerError
import one.premier.feature.payment.impl.domain.buildSuccess

internal fun ApiCallResult<*>.sendCreatePaymentMetric(
    businessMetricsFeature: BusinessMetricsFeature,
    failMessageDescription: String,
) {
    when (this) {
        is ApiCallResult.Failure -> {
            (error as? ApiCallError.HttpError)?.let {
                businessMetricsFeature.sendBusinessMetrics(
                    buildServerError(
                        error = it,
                        messageDescription = failMessageDescription,
                    )
                )
            }
        }
        is ApiCallResult.Success -> { }
    }
}

internal fun ApiCallResult<PaymentStatus>.sendGetPaymentStatusMetric(
    businessMetricsFeature: BusinessMetricsFeature,
    successMessageDescription: String,
    failMessageDescription: String,
) {
    when (this) {
        is ApiCallResult.Failure -> {
            (error as? ApiCallError.HttpError)?.let {
                businessMetricsFeature.sendBusinessMetrics(
                    buildServerError(
                        error = it,
                        messageDescription = failMessageDescription,
                    )
                )
            }
        }
        is ApiCallResult.Success -> {
            // Only a SUCCEEDED status is reported; a result carrying any other status is ignored.
            if (data.status == Status.SUCCEEDED) {
                businessMetricsFeature.sendBusinessMetrics(
                    buildSuccess(
                        message = successMessageDescription,
                    )
                )
            }
        }
    }
}
