/*
 * Supplies the change-profile warning text and button label to the shared warning screen, which
 * reports RecoveryType.ChangeProfile to its listener when the button is pressed.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.profile.recoverypin

import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.objects.RecoveryType

class RecoveryPinChangeProfileWarningFragment : RecoveryPinWarningFragment() {
    override val descriptionResource: Int = R.string.recovery_pin_change_profile_warning_description
    override val btnTextResource: Int = R.string.recovery_pin_change_profile_warning_btn_text
    override val type: RecoveryType.ChangeProfile = RecoveryType.ChangeProfile
}
