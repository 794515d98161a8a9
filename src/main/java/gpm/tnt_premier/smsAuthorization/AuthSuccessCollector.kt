/*
 * Completes a successful authorization. It sends analytics, applies the user result, refreshes the
 * profile, clears the OTP requirement, stores the phone, reports completion, and moves the view
 * model to AuthSuccess, then logs a success business metric.
 */
package gpm.tnt_premier.smsAuthorization

import gpm.tnt_premier.feature.analytics.events.auth.AuthSuccessAuthorizationEvent
import gpm.tnt_premier.feature.analytics.events.auth.AuthSuccessEnterCodeEvent
import gpm.tnt_premier.objects.account.auth.UserResult

import one.premier.feature.business.metrics.api.entity.AuthBusinessMetricsParams

private class AuthSuccessCollector (private val viewModel: SmsAuthViewModel, private val phone: String) {
    suspend fun collect(userResult: UserResult?) {
        // A null result or a false flag counts as an existing user, so the existing-user branches
        // below still run.
        val isCreatedUser = userResult?.isCreatedUser() == true

        AuthSuccessEnterCodeEvent().send()

        viewModel.proceedAuthUseCase.execute(userResult)
        viewModel.updateProfile(newUser = isCreatedUser, allowRubleTrial = userResult?.user?.getAllowTrial())
        // Only existing users get their pin settings refreshed and their paused downloads resumed.
        if (!isCreatedUser){
            viewModel.updateUserPinSettingsUseCase()
            viewModel.downloadManager.resumeAllDownloads()
        }
        viewModel.contentAccessManager.setRequiredOtpVerify(false)
        viewModel.saveUserPhoneUseCase.execute(phone)

        if (!isCreatedUser) {
            AuthSuccessAuthorizationEvent("telefon").send()
        }
        viewModel.sendCompleteAuthUseCase.execute(userResult)
        // The state changes only after every step above, so an exception in any of them leaves the
        // view model short of AuthSuccess.
        viewModel.moveToState(SmsAuthViewModel.AuthState.AuthSuccess)

        // Логируем успешное завершение авторизации
        viewModel.businessMetricsFeature.sendBusinessMetrics(AuthBusinessMetricsParams.buildSuccess(flowDescription = "Флоу авторизации успешно завершен"))
    }
}
