/*
 * Supplies the profile-exit warning text and button label to the shared warning screen, whose
 * button then reports RecoveryType.Logout to the listener.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.profile.recoverypin

import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.objects.RecoveryType

class RecoveryPinProfileExitWarningFragment : RecoveryPinWarningFragment() {
    override val descriptionResource: Int = R.string.recovery_pin_profile_exit_warning_description
    override val btnTextResource: Int = R.string.recovery_pin_profile_exit_warning_btn_text
    override val type: RecoveryType.Logout = RecoveryType.Logout
}
