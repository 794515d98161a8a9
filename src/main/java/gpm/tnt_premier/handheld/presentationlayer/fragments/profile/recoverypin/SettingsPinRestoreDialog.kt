/*
 * Shows a bottom-sheet dialog that runs the settings PIN restore flow. The flow state lives in a
 * view model, and PinRestoreListener components connect it to the bound layout. The captcha
 * launcher is registered in onCreate, the layout is inflated and the code-reset screen opened in
 * onCreateContent, and each component is started against the view lifecycle in onViewCreated.
 * Dismissal posts a result under REQUEST_KEY so the caller learns that the flow ended.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.profile.recoverypin

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior

import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.premier.component.presentationlayer.misc.addKeyboardBottomPadding
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.DialogSettingsPinRestoreBinding
import gpm.tnt_premier.features.account.presentationlayer.createCaptchaLauncher
import gpm.tnt_premier.handheld.presentationlayer.models.SettingsPinResetViewModel

import valvovia.PinRestoreListener

class SettingsPinRestoreDialog : AbstractTransformerDialog() {

    companion object {
        const val TAG: String = "SettingsPinRestoreDialog"
        const val REQUEST_KEY: String = "SettingsPinRestoreDialogRequestKey"
    }

    var binding: DialogSettingsPinRestoreBinding? = null

    lateinit var captchaLauncher: ActivityResultLauncher<Intent>

    internal val viewModel: SettingsPinResetViewModel by viewModels()

    override fun getDialogStyle(): Int = 1

    override fun onAttach(context: Context) {
        // Called before super.onAttach, so any duplicate instance is dealt with before this dialog
        // attaches.
        dismissDuplicateInstance()

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Activity result launchers must be registered no later than fragment creation, so this is
        // done here before any view exists; captcha results go to the OTP controller.
        captchaLauncher = createCaptchaLauncher(viewModel.requestOtpController::handleCaptchaResponse)
    }

    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.dialog_settings_pin_restore, container, false)
        binding = DialogSettingsPinRestoreBinding.bind(rootView).also { binding ->
            if (savedInstanceState == null) {
                // This is skipped after recreation, so the screen restored by the view model is
                // kept.
                viewModel.navigationController.openCodeResetScreen()
            }
        }

        return rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Sent on every dismissal with an empty bundle, so listeners only learn that the dialog
        // closed.
        setFragmentResult(REQUEST_KEY, bundleOf())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.also { binding ->
            val components = PinRestoreListener(this, binding)
            val lifecycleOwner = viewLifecycleOwner
            components.navigationComponent.initialize(lifecycleOwner)
            components.requestOtpComponent.initialize(lifecycleOwner)
            components.newPinCodeComponent.initialize(lifecycleOwner)
            components.pinSuccessComponent.initialize(lifecycleOwner)

            dialog?.window?.decorView?.also { rootView ->
                rootView.addKeyboardBottomPadding(binding.viewFlipper)
            }
        }

        // Opens the sheet fully expanded rather than at its peek height; nothing happens when the
        // dialog has no bottom-sheet behavior.
        bottomDialogBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
