/*
 * Completes a successful GID SSO redirect authorization with the same steps as the code-entry
 * path. The differences are that downloads are not resumed for existing users and that the
 * business metric names the redirect flow.
 */
package gpm.tnt_premier.smsAuthorization

import gpm.tnt_premier.feature.analytics.events.auth.AuthSuccessAuthorizationEvent
import gpm.tnt_premier.feature.analytics.events.auth.AuthSuccessEnterCodeEvent
import gpm.tnt_premier.objects.account.auth.UserResult

import one.premier.feature.business.metrics.api.entity.AuthBusinessMetricsParams

private class GidSsoAuthSuccessCollector (private val viewModel: SmsAuthViewModel, private val phone: String) {
    suspend fun collect(userResult: UserResult?) {
        // This is false when the result or its flag is absent, so null results also take the
        // existing-user branches.
        val isCreatedUser = userResult?.isCreatedUser() == true

        AuthSuccessEnterCodeEvent().send()

        viewModel.proceedAuthUseCase.execute(userResult)
        viewModel.updateProfile(newUser = isCreatedUser, allowRubleTrial = userResult?.user?.getAllowTrial())

        // Existing users get their pin settings refreshed, while downloads are left as they are,
        // unlike in the code-entry success collector.
        if (!isCreatedUser){
            viewModel.updateUserPinSettingsUseCase()
        }
        viewModel.contentAccessManager.setRequiredOtpVerify(false)
        viewModel.saveUserPhoneUseCase.execute(phone)

        if (!isCreatedUser) {
            AuthSuccessAuthorizationEvent("telefon").send()
        }
        viewModel.sendCompleteAuthUseCase.execute(userResult)
        viewModel.moveToState(SmsAuthViewModel.AuthState.AuthSuccess)

        viewModel.businessMetricsFeature.sendBusinessMetrics(AuthBusinessMetricsParams.buildSuccess(flowDescription = "Флоу авторизации GID SSO Redirect успешно завершен"))
    }
}
