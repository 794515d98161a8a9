/*
 * Moves the view model to OtpCheckError with the raw throwable, without deriving a message, then
 * sends a business metric only when the error is an API exception flagged as a server error.
 */
package gpm.tnt_premier.smsAuthorization

import gpm.tnt_premier.objects.ApiException

import one.premier.feature.business.metrics.api.entity.AuthBusinessMetricsParams

private class OtpCheckErrorHandler (private val viewModel: SmsAuthViewModel) {
    suspend fun handle(error:  Throwable) {
        viewModel.moveToState(SmsAuthViewModel.AuthState.OtpCheckError(error))
        if (error is ApiException) {
            if (error.isServerError()) {
                viewModel.businessMetricsFeature.sendBusinessMetrics(AuthBusinessMetricsParams.buildServerError(error = error, flowDescription = "Ошибка авторизации при проверке OTP кода"))
            }
        }
    }
}
