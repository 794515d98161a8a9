/*
 * Bottom-sheet dialog that sets a PIN for a profile passed in at creation. Both the Save text and
 * the keyboard Done action call enterPin, which sends a four-character PIN to
 * AccountViewModel.changePinCode. A returned profile list closes the dialog and notifies the host,
 * while an error shows a toast. The host receives callbacks only if its context implements
 * NewPinDialogListener.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import gpm.tnt_premier.databinding.FragmentCreateNewPinBinding
import gpm.tnt_premier.featureBase.ui.BaseViewBindingBottomSheetDialogFragment
import gpm.tnt_premier.featureBase.ui.extensions.argumentDelegate
import gpm.tnt_premier.handheld.presentationlayer.models.AccountViewModel
import gpm.tnt_premier.objects.account.Profile

class CreateNewPinDialog : BaseViewBindingBottomSheetDialogFragment<FragmentCreateNewPinBinding>() {
    /**
     * Set by newInstance before the dialog is shown; enterPin reads its id and title.
     */
    private var profile by argumentDelegate<Profile>()

    private val viewModel by viewModels<AccountViewModel>()

    companion object {
        fun newInstance(profile: Profile): CreateNewPinDialog {
            return CreateNewPinDialog().also {
                it.profile = profile
            }
        }
    }

    fun enterPin() {
        val binder = requireBinder()
        // Only exactly four characters proceed; shorter, longer or null text makes Save and Done
        // do nothing, and no message is shown.
        if (binder.pinView.text?.length == 4) {
            // If both profiles and e come back null, neither branch runs and the dialog stays
            // open.
            viewModel.changePinCode(profile.id, true, binder.pinView.text.toString()) { profiles: List<Profile?>?, e: Throwable? ->
                if (profiles != null) {
                    dismiss()
                    listener?.onPinCreated(profile.title)
                } else if (e != null) {
                    Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * Looked up from the context on each access; it is null when the host does not implement the
     * interface, and then every notification is skipped.
     */
    val listener: NewPinDialogListener?
        get() = context as? NewPinDialogListener

    interface NewPinDialogDismissListener {
        fun onPinDialogDismiss()
    }

    interface NewPinDialogListener : NewPinDialogDismissListener {
        fun onPinCreated(profileName: String)
    }

    /**
     * Runs only on cancellation, such as the cancel text or back; a successful save calls dismiss,
     * which does not reach here.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onPinDialogDismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Expands the sheet fully each time it is shown; if the dialog is not a
            // BottomSheetDialog, nothing changes.
            setOnShowListener {
                (dialog as? BottomSheetDialog)?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(requireBinder()) {
            super.onViewCreated(view, savedInstanceState)
            cancelText.setOnClickListener { cancel() }
            saveText.setOnClickListener { enterPin() }
            pinView.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    enterPin()
                }
                // Returning false leaves the editor action unconsumed, so the keyboard's own Done
                // handling still runs.
                return@setOnEditorActionListener false
            }
        }
    }

    override fun createViewBinder(inflater: LayoutInflater): FragmentCreateNewPinBinding {
        return FragmentCreateNewPinBinding.inflate(inflater)
    }
}
