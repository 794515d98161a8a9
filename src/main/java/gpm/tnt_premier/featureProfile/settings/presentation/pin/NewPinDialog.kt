/*
 * Bottom sheet that collects a new four-character PIN for the Profile passed to newInstance.
 * onViewCreated reads the profile and wires the save button and the pin view's enter action to
 * enterPin, which hands a valid PIN to the presenter. The presenter answers through onPinChanged,
 * which dismisses the sheet and passes the profile title to the host listener, or through
 * onPinError, which shows a toast.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.pin

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import gpm.tnt_premier.featureBase.ui.BaseViewBindingBottomSheetDialogFragment
import gpm.tnt_premier.featureProfile.databinding.FragmentNewPinBinding
import gpm.tnt_premier.objects.account.Profile
import javax.inject.Inject

class NewPinDialog : BaseViewBindingBottomSheetDialogFragment<FragmentNewPinBinding>(), NewPinView {

    @Inject
    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: NewPinPresenter

    /**
     * Cast lazily from the host context, so it is first needed in onPinChanged or onCancel.
     */
    private val listener: NewPipDialogListener by lazy {
        context as NewPipDialogListener
    }

    private lateinit var profile: Profile

    override fun createViewBinder(inflater: LayoutInflater): FragmentNewPinBinding =
        FragmentNewPinBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ((arguments?.getSerializable("profile")) as? Profile ?: return).also {
            profile = it
        }

        requireBinder().apply {

            cancelText.setOnClickListener {
                // dismiss does not go through onCancel, so this path does not call
                // onPinDialogDismiss.
                dialog?.dismiss()
            }
            saveText.setOnClickListener {
                enterPin()
            }

            pinView.setEnterListener { enterPin() }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                // If the bottom sheet frame is not found, both the peek height and the keyboard
                // are skipped.
                val bottomSheetBehavior = BottomSheetBehavior.from(
                    this.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                        ?: return@setOnShowListener
                )
                bottomSheetBehavior.peekHeight =
                    resources.getDimensionPixelSize(gpm.tnt_premier.featureProfile.R.dimen.pin_popup_height)

                // The call is posted so the keyboard request runs after the current show pass.
                requireBinder().pinView.post {
                    requireBinder().pinView.showKeyboard()
                }
            }
        }
    }

    /**
     * isProfileProtected is not used here.
     */
    override fun onPinChanged(isProfileProtected: Boolean) {
        dismiss()
        listener.onPinCreated(profile.title)
    }

    override fun onPinError(error: String) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.onPinDialogDismiss()
    }

    fun enterPin() {
        // This passes only when the length is exactly 4. For example, "123" and "12345" are
        // ignored silently, while "1234" goes to changePin with profile.id.
        if (!(requireBinder().pinView.value.length < 4 || requireBinder().pinView.value.length > 4)) {
            presenter.changePin(profile.id, requireBinder().pinView.value)
        }
    }

    companion object {
        fun newInstance(profile: Profile?): NewPinDialog {
            return NewPinDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("profile", profile)
                }
            }
        }
    }

    interface NewPipDialogListener : NewPinDialogDismissListener {
        fun onPinCreated(profileName: String)
    }

    interface NewPinDialogDismissListener {
        fun onPinDialogDismiss()
    }
}
