/*
 * Builds PaymentBusinessMetricsParams for a server-side HTTP error or a client-side success.
 */
package one.premier.feature.payment.impl.domain

import gpm.tnt_premier.extensions.nullIfBlank
import one.premier.core.network.entity.ApiCallError
import one.premier.feature.business.metrics.api.entity.BusinessMetricsParams
import one.premier.feature.business.metrics.api.entity.PaymentBusinessMetricsParams

/**
 * Uses the HTTP code as the message code and prefers the API error message, falling back to a
 * fixed text when it is missing or blank.
 */
internal fun buildServerError(error: ApiCallError.HttpError, messageDescription: String) = PaymentBusinessMetricsParams(
    cause = BusinessMetricsParams.Cause.SERVER,
    messageCode = error.httpCode,
    messageType = BusinessMetricsParams.MessageType.ERROR,
    message = error.apiError?.message.nullIfBlank() ?: "Ошибка при оплате",
    messageDescription = messageDescription
)

/**
 * A success always reports code 200 and reuses the message as its description.
 */
internal fun buildSuccess(message: String) = PaymentBusinessMetricsParams(
    cause = BusinessMetricsParams.Cause.CLIENT,
    messageCode = 200,
    messageType = BusinessMetricsParams.MessageType.SUCCESS,
    message = message,
    messageDescription = message
)
