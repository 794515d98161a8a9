/*
 * Single-button recovery-PIN warning whose button asks the host to change profile through
 * RecoveryPinChangeProfileWarningListener.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.recoverypin

import gpm.tnt_premier.featureProfile.R

class RecoveryPinChangeProfileWarningFragment : RecoveryPinWarningFragment() {
    override val descriptionResource: Int
        get() = R.string.recovery_pin_change_profile_warning_description
    override val btnTextResource: Int
        get() = R.string.recovery_pin_change_profile_warning_btn_text

    /**
     * The cast runs on the first click, not on attach, so a host context that lacks the interface
     * throws ClassCastException only then.
     */
    private val listener: RecoveryPinChangeProfileWarningListener by lazy {
        context as RecoveryPinChangeProfileWarningListener
    }

    override fun btnClick() {
        listener.onProfileChangePressed()
    }

    interface RecoveryPinChangeProfileWarningListener {
        fun onProfileChangePressed()
    }
}
