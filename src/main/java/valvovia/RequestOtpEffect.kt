/*
 * Reacts to the current one-time-code state inside a kids profile creation template. A request
 * error shows a toast and stops the code timeout. An idle state moves past the pin code
 * confirmation step and starts a countdown. Check results set the confirmed flag on the
 * controller, and a pending captcha opens the captcha screen. Other states are ignored.
 */
package valvovia

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import gpm.tnt_premier.features.account.presentationlayer.createCaptchaIntent
import kotlinx.coroutines.CoroutineScope
import one.premier.features.pincode.presentation.stores.RequestOtpStore
import one.premier.features.profilecreate.presentation.objects.ProfileCreateKidsStep
import one.premier.features.profilecreate.presentation.stores.ProfileCreateKidsStore
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileCreateKidsTemplate
import gpm.tnt_premier.featureBase.ui.extensions.toast

class RequestOtpEffect(
    val template: ProfileCreateKidsTemplate,
    val context: Context,
    val kidsState: ProfileCreateKidsStore.State,
    val captchaLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(template) {
            // The state is read once per call, so each run acts on the value current at that
            // moment.
            when (val state = requestOtpController.state().value.otpState) {
                is RequestOtpStore.OtpState.OtpRequestError -> {
                    context.toast(state.errorMessage)
                    requestOtpController.stopCountingCodeTimeout()
                }
                is RequestOtpStore.OtpState.OtpIdle -> {
                    // The step advances only from PinCodeConfirmation, but the countdown starts
                    // with waitSeconds in every idle state.
                    if (kidsState.currentStep is ProfileCreateKidsStep.PinCodeConfirmation) {
                        controller.nextStep()
                    }
                    requestOtpController.startCountDown(state.waitSeconds)
                }
                is RequestOtpStore.OtpState.OtpCheckError -> {
                    // A failed check and a successful one write the same flag with opposite
                    // values, so the latest check result decides it.
                    controller.setOtpConfirmed(false)
                }
                is RequestOtpStore.OtpState.OtpCheckSuccess -> {
                    controller.setOtpConfirmed(true)
                }
                is RequestOtpStore.OtpState.CaptchaPending -> {
                    // The captcha screen is opened through captchaLauncher, so its result returns
                    // through that launcher. The intent is built from context's package name.
                    captchaLauncher.launch(
                        createCaptchaIntent(
                            context.packageName,
                            state.phone,
                            state.captchaId,
                            state.captchaImageBase64
                        )
                    )
                }
                else -> Unit
            }
        }
    }
}
