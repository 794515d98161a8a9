/*
 * Supplies the go-to-settings warning text and button label to the shared warning screen, which
 * reports RecoveryType.GoToSettings to its listener when the button is pressed.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.profile.recoverypin

import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.objects.RecoveryType

class RecoveryPinGoToSettingsWarningFragment : RecoveryPinWarningFragment() {
    override val descriptionResource: Int = R.string.recovery_pin_go_to_setting_warnings_description
    override val btnTextResource: Int = R.string.recovery_pin_go_to_setting_warnings_btn_text
    override val type: RecoveryType.GoToSettings = RecoveryType.GoToSettings
}
