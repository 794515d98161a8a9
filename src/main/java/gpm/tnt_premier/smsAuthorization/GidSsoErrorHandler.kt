/*
 * Turns a GID SSO failure into an error state that carries a message from the shared error
 * handler, and reports a business metric only for API server errors.
 */
package gpm.tnt_premier.smsAuthorization

import gpm.tnt_premier.objects.ApiException

import one.premier.feature.business.metrics.api.entity.AuthBusinessMetricsParams

private class GidSsoErrorHandler (private val viewModel: SmsAuthViewModel) {
    suspend fun handle(error:  Throwable) {
        val errorMessage = viewModel.errorHandler.handleWithMessage(error, "SmsAuthViewModel")
        viewModel.moveToState(SmsAuthViewModel.AuthState.AuthWithGidSsoPublicError(errorMessage))
        // Non-API errors and API client errors change the state only, and no metric is sent.
        if (error is ApiException) {
            if (error.isServerError()) {
                viewModel.businessMetricsFeature.sendBusinessMetrics(AuthBusinessMetricsParams.buildServerError(error = error, flowDescription = "Ошибка авторизации GID SSO Redirect"))
            }
        }
    }
}
