/*
 * Callback for the kids profile template, chosen by kind. Kinds 0 and 1 send a
 * ProfileCheckboxExitFromChildProfileEvent and update the controller's exit-without-PIN setting
 * with the checked value, while any other kind checks an OTP code.
 */
package valvovia

import one.premier.features.profilecreate.business.analtyics.events.ProfileCheckboxExitFromChildProfileEvent
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileCreateKidsTemplate

class KidsTemplateCallback(
    val template: ProfileCreateKidsTemplate,
    val kind: Int
) : (Any?) -> Any {

    /**
     * input must be a Boolean for kinds 0 and 1 and a String otherwise; any other type throws
     * ClassCastException.
     */
    override fun invoke(input: Any?): Any {
        return when (kind) {
            0 -> {
                val checked = input as Boolean
                ProfileCheckboxExitFromChildProfileEvent(checked).send()
                template.controller.updateExitWithoutPin(checked)
                Unit
            }
            // Same steps as kind 0.
            1 -> {
                val checked = input as Boolean
                ProfileCheckboxExitFromChildProfileEvent(checked).send()
                template.controller.updateExitWithoutPin(checked)
                Unit
            }
            else -> {
                val otp = input as String
                val otpController = template.requestOtpController
                val otpSid = otpController.state().value.otpSid
                // A missing otpSid is replaced by an empty string, so checkOtp is still called.
                otpController.checkOtp(otp, otpSid ?: "")
                Unit
            }
        }
    }
}
