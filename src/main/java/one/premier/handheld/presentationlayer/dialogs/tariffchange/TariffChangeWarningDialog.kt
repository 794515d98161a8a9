/*
 * Shows a Compose warning page with a description carried in the fragment arguments, and reports
 * how it closed to a TariffChangeViewModel shared at activity scope. Build it through newInstance;
 * onCreateContent reads the description back. Confirming calls onTariffChangeConfirmed and then
 * close, which sets closedByUser before dismissing. The close and cancel buttons dismiss directly,
 * leaving the flag false. Every dismissal ends in onDismiss, which passes the flag to the view
 * model.
 */
package one.premier.handheld.presentationlayer.dialogs.tariffchange

import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import gpm.premier.component.presentationlayer.dialogs.AbstractComposeTransformerDialog
import one.premier.handheld.presentationlayer.compose.pages.TariffChangeWarningPage
import one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.TariffChangeViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TariffChangeWarningDialog: AbstractComposeTransformerDialog() {

    companion object {
        const val TAG = "TariffChangeWarningDialog"
        private const val ARG_DESCRIPTION = "arg_description"

        /**
         * Putting the description in arguments keeps it when the system recreates the fragment,
         * which a constructor parameter would not survive.
         */
        fun newInstance(description: String): TariffChangeWarningDialog {
            return TariffChangeWarningDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_DESCRIPTION, description)
                }
            }
        }
    }
    /**
     * Stays false unless close() runs, so onDismiss reports false for the close and cancel buttons
     * and for any other dismissal.
     */
    var closedByUser: Boolean = false
    private val viewModel: TariffChangeViewModel by activityViewModel()

    override fun onDestroy() {
        super.onDestroy()
        loggerTariffChange.d { "[TariffWarningDialog] onDestroy" }
    }

    fun close() {
        closedByUser = true
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onDialogDismissed(closedByUser)
    }

    @Composable
    override fun onCreateContent() {
        val navController = rememberNavController()
        // A missing argument gives an empty description instead of a crash.
        val description = arguments?.getString(ARG_DESCRIPTION) ?: ""
        loggerTariffChange.d { "[TariffWarningDialog] onCreateContent" }
        TariffChangeWarningPage(
            isTablet = isTablet,
            description = description,
            onCloseClick = {
                loggerTariffChange.d { "[TariffWarningDialog] onCloseListener" }
                dismiss()
            },
            onCancelClick = {
                loggerTariffChange.d { "[TariffWarningDialog] onCancelClickListener" }
                dismiss()
            },
            onConfirmClick = {
                loggerTariffChange.d { "[TariffWarningDialog] onCachedAuthClickListener" }
                // The subscriptions screen goes on to the purchase that the warning held back.
                viewModel.onTariffChangeConfirmed()
                close()
            },
            navController = navController
        ).Create()
    }
}
