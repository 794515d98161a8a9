/*
 * Single-button recovery-PIN warning whose button asks the host to open settings through
 * RecoveryPinGoToSettingsWarningListener.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.recoverypin

import gpm.tnt_premier.featureProfile.R

class RecoveryPinGoToSettingsWarningFragment : RecoveryPinWarningFragment() {
    override val descriptionResource: Int
        get() = R.string.recovery_pin_go_to_setting_warnings_description
    override val btnTextResource: Int
        get() = R.string.recovery_pin_go_to_setting_warnings_btn_text

    /**
     * The cast runs on the first click, not on attach, so a host context that lacks the interface
     * throws ClassCastException only then.
     */
    private val listener: RecoveryPinGoToSettingsWarningListener by lazy {
        context as RecoveryPinGoToSettingsWarningListener
    }

    override fun btnClick() {
        listener.onSettingsIntentPressed()
    }

    interface RecoveryPinGoToSettingsWarningListener {
        fun onSettingsIntentPressed()
    }
}
