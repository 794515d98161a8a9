/*
 * Click action for the kids profile creation template, chosen by classId: 0 is the forward button
 * and any other value is back. Both branches log the click with the current step first, with the
 * flag false for forward and true for back.
 */
package valvovia

import gpm.premier.component.presentationlayer.Success
import one.premier.features.profilecreate.presentation.objects.ProfileCreateKidsStep
import one.premier.features.profilecreate.presentation.stores.ProfileCreateKidsStore
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileCreateKidsTemplate

class ProfileCreateKidsAction(
    @JvmField val template: ProfileCreateKidsTemplate,
    @JvmField val state: ProfileCreateKidsStore.State,
    @JvmField val classId: Int,
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            0 -> {
                ProfileCreateKidsTemplate.trackButtonClick(state.currentStep, false)
                // On Completed it selects the new profile only after creation succeeded. On PIN
                // confirmation it requests an OTP. On any other step it moves to the next step.
                val currentStep = state.currentStep
                if (currentStep == ProfileCreateKidsStep.Completed) {
                    // Any creation state other than Success leaves the Completed step without
                    // action.
                    if (state.createProfileState is Success) {
                        template.controller.selectNewProfile()
                    }
                } else if (currentStep is ProfileCreateKidsStep.PinCodeConfirmation) {
                    template.otpRequester.requestOtp()
                } else {
                    template.controller.nextStep()
                }
            }
            else -> {
                ProfileCreateKidsTemplate.trackButtonClick(state.currentStep, true)
                template.onBack.invoke()
            }
        }
    }
}
