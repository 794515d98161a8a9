/*
 * Warns the user that a VPN is on and offers either to continue or to open the system VPN
 * settings, sending analytics for the show and for the user's exit actions. showVpnWarning builds
 * an instance whose arguments carry the child-profile flag and shows it through showSingleDialog
 * under TAG; onDismissVpnWarning dismisses any DialogFragment holding that tag. VpnWarningPage
 * reports taps through eventHandler as VpnWarningEvent values. placement() gives each event the
 * same popup or curtain label.
 */
package one.premier.handheld.presentationlayer.dialogs

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.compose.rememberNavController
import gpm.tnt_premier.feature.analytics.events.vpn.ButtonClickContinueVpnEvent
import gpm.tnt_premier.feature.analytics.events.vpn.ButtonClickSettingsVpnEvent
import gpm.tnt_premier.feature.analytics.events.vpn.DialogShowVpnEvent
import gpm.tnt_premier.feature.analytics.events.vpn.ElementClickCloseVpnEvent
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import one.premier.handheld.presentationlayer.compose.dialog.AbstractComposeTransformerDialog
import one.premier.handheld.presentationlayer.compose.pages.VpnWarningPage
import one.premier.logger.DummyLog
import one.premier.logger.Logger

/**
 *
 * Диалог, который предупреждает юзера о включении этой замечательной VPN-службы и предлагает отключить ее в нужном случае :с.
 *
 */
class VpnWarningDialogComposeFragment : AbstractComposeTransformerDialog() {

    companion object {
        const val TAG = "vpn_warning_dialog"
        const val IS_CHILD = "is_child"

        fun showVpnWarning(fragmentManager: FragmentManager, isChildProfile: Boolean) {
            newInstance(isChild = isChildProfile).showSingleDialog(fragmentManager = fragmentManager, tag = TAG)
        }

        fun onDismissVpnWarning(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as? DialogFragment)?.dismiss()
        }

        /**
         * Carrying the flag in arguments keeps it across fragment recreation; childDialogFlag
         * reads it back.
         */
        fun newInstance(isChild: Boolean) = VpnWarningDialogComposeFragment().apply {
            arguments = bundleOf(IS_CHILD to isChild)
        }
    }

    /**
     * requireArguments throws if the fragment was built without newInstance. The value is read on
     * the first isChildDialog call and then cached.
     */
    private val childDialogFlag by lazy { requireArguments().getBoolean(IS_CHILD) }
    private val logger: DummyLog = Logger.createLogger(TAG)
    /**
     * Tap outside: dismisses the dialog, then sends the same close event that onCancel sends.
     */
    override val onTapOustideListener: AbstractComposeTransformerDialog.IComposeDialogListener =
        object : AbstractComposeTransformerDialog.IComposeDialogListener {
            override fun onTapOutsideTablet() {
                dismiss()
                ElementClickCloseVpnEvent(placement = placement()).send()
            }
        }
    private val eventHandler: (VpnWarningEvent) -> Unit = { event ->
        when (event) {
            is VpnWarningEvent.DismissWarning -> {
                ButtonClickContinueVpnEvent(placement = placement()).send()
                dismiss()
            }
            is VpnWarningEvent.GoToVpnSettings -> {
                // If startActivity throws, for example when no activity handles
                // ACTION_VPN_SETTINGS, the error is only logged and the dialog stays open. The
                // settings-click event has already been sent by then.
                try {
                    ButtonClickSettingsVpnEvent(placement = placement()).send()
                    startActivity(Intent(Settings.ACTION_VPN_SETTINGS))
                    dismiss()
                } catch (e: Exception) {
                    logger.error(e)
                }
            }
        }
    }

    // Analytics placement of the dialog: popup on tablets, curtain on phones
    private fun placement(): String = if (isTablet()) "popup" else "curtain"

    override fun isChildDialog(): Boolean = childDialogFlag

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Dismissals made through dismiss() in the handlers above do not reach onCancel, so those
        // paths send their own events instead of this close event.
        ElementClickCloseVpnEvent(placement = placement()).send()
    }

    @Composable
    override fun onCreateContent() {
        val placement = placement()
        // Keyed on Unit, the effect runs once when the content enters composition, so
        // recomposition does not resend the show event. Its type comes from the label, for example
        // "curtain_show" on a phone.
        LaunchedEffect(Unit) {
            DialogShowVpnEvent(type = "${placement}_show", placement = placement).send()
        }
        VpnWarningPage(
            isTablet = isTablet(),
            navController = rememberNavController(),
            eventHandler = eventHandler,
        ).Create()
    }

    /**
     * Emitted by VpnWarningPage through eventHandler: settings opens system VPN settings, and
     * dismiss continues with the VPN left on.
     */
    sealed class VpnWarningEvent {

        object GoToVpnSettings : VpnWarningEvent()

        object DismissWarning : VpnWarningEvent()
    }
}
