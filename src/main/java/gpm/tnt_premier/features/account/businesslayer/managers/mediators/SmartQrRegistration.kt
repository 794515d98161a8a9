/*
 * Registers the device for QR login and passes the activation code to the mediator. It first emits
 * OnCodeLoading, then calls registerSmart. A failed registration goes to handleErrorLoadingQrCode.
 */
package gpm.tnt_premier.features.account.businesslayer.managers.mediators

import gpm.tnt_premier.feature.account.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class SmartQrRegistration(
    private val mediator: AuthByCodeMediator
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        mediator.sendAuthResultEvent(AuthResultEvent.OnCodeLoading)

        val registerSmartResult = mediator.accountManager.registerSmart()
        // If the scope was cancelled during registration, the result is dropped and no further
        // event is sent.
        if (!scope.isActive) {
            return
        }

        val smartRegisterResult = registerSmartResult.getOrNull()
        if (smartRegisterResult == null) {
            mediator.handleErrorLoadingQrCode(registerSmartResult.exceptionOrNull())
            return
        }

        val token = smartRegisterResult.activationCode
        // The settings flag chooses between emitting a link built from the activation code and
        // handing off to the GID SSO flow.
        if (!mediator.authSettings.isAuthWithNewQr()) {
            mediator.emitCode(
                qrLink = mediator.resourceManager.getString(R.string.activate_tv_link, token),
                result = smartRegisterResult
            )
        } else {
            mediator.authWithGidSso(smartRegisterResult, token)
        }
    }
}
