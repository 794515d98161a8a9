/*
 * Shows the registration-success dialog, sends its analytics events and signals the caller when it
 * closes. Opening the view sends the success-registration event. Two flags record whether the
 * dialog was closed by the button or by back. onDismiss reads them to decide whether to send the
 * click event itself. Every dismissal posts an empty fragment result under REQUEST_KEY.
 */
package gpm.tnt_premier.handheld.presentationlayer.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.DialogPinSuccessRegistrationBinding
import gpm.tnt_premier.feature.analytics.events.auth.RegElementClickRegistrationSuccessEvent
import gpm.tnt_premier.feature.analytics.events.auth.RegSuccessRegistrationEvent

class SuccessRegistrationDialog : AbstractTransformerDialog() {

    /**
     * Set in onCreateContent and stays null until then, hence the safe calls when it is used.
     */
    private var binding: DialogPinSuccessRegistrationBinding? = null

    private var buttonClicked = false
    private var closedByBack = false

    override fun getDialogStyle(): Int = 1

    override fun onAttach(context: Context) {
        dismissDuplicateInstance()
        super.onAttach(context)
    }

    override fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_pin_success_registration, container, false)
        binding = DialogPinSuccessRegistrationBinding.bind(view)
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as ComponentDialog).onBackPressedDispatcher.addCallback(this) {
            closedByBack = true
            dismiss()
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Tapping the button sends the click event in its handler and back sends none. Any other
        // way of closing sends it here, so each close yields at most one click event.
        if (!buttonClicked && !closedByBack) {
            RegElementClickRegistrationSuccessEvent().send()
        }
        // The bundle is empty, so listeners learn only that the dialog closed, not how.
        setFragmentResult(REQUEST_KEY, bundleOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on every view creation, so a recreated view sends the event again.
        RegSuccessRegistrationEvent().send()
        binding?.successBtn?.setOnClickListener {
            buttonClicked = true
            RegElementClickRegistrationSuccessEvent().send()
            dismiss()
        }
    }

    companion object {
        const val TAG = "SuccessRegistrationDialog"
        const val REQUEST_KEY = "REQUEST_KEY_SuccessRegistrationDialog"
    }
}
