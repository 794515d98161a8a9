/*
 * Shows a confirmation dialog for leaving payment and reports the user's choice to a listener.
 * onAttach first dismisses the new dialog if another PaymentExitDialog is already in the parent
 * fragment manager. It then finds the listener in the host context. onCreateDialog sets the theme
 * and window flags. onViewCreated wires both buttons, and each button sends an analytics event and
 * then calls the listener. Cancelling by back press or by a touch outside is reported as a
 * negative choice.
 */
package one.premier.features.billing.yoocassa.presentationlayer.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseButtonClickQrCodeEvent
import one.premier.features.billing.yoocassa.R

@StabilityInferred(parameters = 0)
class PaymentExitDialog :
    DialogFragment(R.layout.payment_exit_dialog) {
    /**
     * Set in onAttach from the host, or set directly through setActionListener; it stays null if
     * no host implements IListener, and then clicks only send analytics.
     */
    private var listener: IListener? = null

    // region Lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Counts instances of exactly this class. The new dialog is already attached, so a second
        // copy makes the count 2 and that copy dismisses itself.
        if (parentFragmentManager.fragments.count { it::class.java == PaymentExitDialog::class.java } > 1) {
            dismissAllowingStateLoss()
        }
        // An activity that implements IListener comes first. Otherwise the first fragment in the
        // activity's manager that implements it is used. This replaces any listener set before
        // attach.
        listener = when (context) {
            is IListener -> context
            is FragmentActivity -> {
                context
                    .supportFragmentManager
                    .fragments
                    .firstNotNullOfOrNull { it as? IListener }
            }

            else -> {
                null
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Passes the fragment's own tag, while the buttons pass the TAG constant.
        listener?.onNegativeClicked(this@PaymentExitDialog, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must run before super.onCreateDialog so the dialog is built with DarkDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DarkDialog)
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window feature must be requested before any content is set on the dialog.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        if (resources.getBoolean(R.bool.app_fits_system_windows)) {
            // When this resource flag is true, the content may draw behind the system bars.
            dialog.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val acceptButton = view.findViewById<AppCompatButton>(R.id.accept_exit)
        val cancelButton = view.findViewById<AppCompatButton>(R.id.cancel_exit)
        acceptButton.setOnClickListener {
            PurchaseButtonClickQrCodeEvent("prervat").send()
            // TAG is passed here regardless of the tag the dialog was shown with.
            listener?.onPositiveClicked(this, TAG)
        }
        cancelButton.setOnClickListener {
            PurchaseButtonClickQrCodeEvent("otmena").send()
            listener?.onNegativeClicked(this, TAG)
        }
    }
    // endregion

    // region Props
    fun getActionListener(): IListener? {
        return listener
    }
    // endregion

    // region Methods
    fun setActionListener(listener: IListener?) {
        this.listener = listener
    }
    // endregion

    // region Events
    interface IListener {
        fun onPositiveClicked(dialog: DialogFragment, tag: String?)
        fun onNegativeClicked(dialog: DialogFragment, tag: String?)
    }
    // endregion

    // region Nested Classes
    companion object {
        // region Constants
        const val TAG = "PAYMENT_EXIT"
        // endregion

        fun newInstance(): DialogFragment = PaymentExitDialog()
    }
    // endregion
}
