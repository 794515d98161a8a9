/*
 * Recovery-PIN warning whose button closes the host and sends an in-app broadcast asking for exit.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.recoverypin

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import gpm.tnt_premier.featureProfile.R
import gpm.tnt_premier.featureProfile.settings.presentation.CloseListener

class RecoveryPinProfileExitWarningFragment : RecoveryPinWarningFragment() {
    override val descriptionResource: Int
        get() = R.string.recovery_pin_profile_exit_warning_description
    override val btnTextResource: Int
        get() = R.string.recovery_pin_profile_exit_warning_btn_text

    /**
     * close(false) is skipped when the context is not a CloseListener. The broadcast below is sent
     * either way, with SHOULD_EXIT true, and only to receivers in this app process.
     */
    override fun btnClick() {
        (context as? CloseListener)?.close(false)

        Intent().apply {
            action = "gpm.tnt_premier.featureProfile.profile.ui.PIN_ACTION"
            putExtra("SHOULD_EXIT", true)
            // requireActivity throws if the fragment is no longer attached when the button is
            // tapped.
            LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(this)
        }
    }
}
