/*
 * Shows the PIN-disabling flow as a bottom-sheet dialog and reports to its caller when the dialog
 * closes. In onCreate it creates a captcha launcher whose responses go to the view model's request
 * OTP controller. The PIN-disable screen is opened through the navigation controller only when
 * there is no saved state, so recreating the dialog does not restart the flow. Once the view
 * exists, a PinDisablingListener is built from the dialog and its binding, its four view
 * components are initialized with the view lifecycle, and the sheet is expanded. Dismissal posts
 * an empty fragment result under REQUEST_KEY.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin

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
import gpm.tnt_premier.databinding.DialogSettingsPinDisablingBinding
import gpm.tnt_premier.features.account.presentationlayer.createCaptchaLauncher
import gpm.tnt_premier.handheld.presentationlayer.models.SettingsPinDisablingViewModel
import gpm.tnt_premier.uikit.isKeyboardVisible
import gpm.tnt_premier.uikit.isVisible
import gpm.tnt_premier.uikit.openKeyboard

import valvovia.PinDisablingListener

internal class SettingsPinDisablingDialog :
    AbstractTransformerDialog() {
    internal val viewModel: SettingsPinDisablingViewModel by viewModels()
    internal var captchaLauncher: ActivityResultLauncher<Intent>? = null

    private var binding: DialogSettingsPinDisablingBinding? = null
    private var components: PinDisablingListener? = null

    override fun getDialogStyle(): Int = STYLE_NO_TITLE

    /**
     * Returns false when there are no arguments or the flag was never set, because getBoolean
     * defaults to false.
     */
    internal fun isKidsPinDisabling(): Boolean =
        arguments?.getBoolean(IS_KIDS_PIN_DISABLING) ?: false

    override fun onAttach(context: Context) {
        // This runs before super.onAttach, so it happens before the base class attaches this
        // instance.
        dismissDuplicateInstance()
        super.onAttach(context)
    }

    override fun onCreateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_settings_pin_disabling, container, false)
        binding = DialogSettingsPinDisablingBinding.bind(view)

        if (savedInstanceState == null) {
            viewModel.navigationController.openPinDisableScreen()
        }

        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            components = PinDisablingListener(this, binding).apply {
                // All four components take viewLifecycleOwner rather than the fragment, so their
                // observers end when the view is destroyed.
                secondaryViewComponent.initialize(viewLifecycleOwner)
                primaryViewComponent.initialize(viewLifecycleOwner)
                tertiaryViewComponent.initialize(viewLifecycleOwner)
                quaternaryViewComponent.initialize(viewLifecycleOwner)
            }

            // Pads the view flipper by the keyboard height so the input stays visible above the
            // keyboard.
            dialog?.window?.decorView?.addKeyboardBottomPadding(binding.viewFlipper)
        }

        bottomDialogBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onStart() {
        super.onStart()

        view?.let { view ->
            if (view.isKeyboardVisible()) {
                // components stays null until onViewCreated has built it, and the safe calls then
                // skip the refocus.
                components?.binding?.dialogPinEnterCode?.run {
                    if (isVisible) {
                        smsCodeInput.run {
                            requestFocus()
                            openKeyboard()
                        }
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setFragmentResult(REQUEST_KEY, bundleOf())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before the view is created, so captchaLauncher already exists when onViewCreated
        // builds the components.
        captchaLauncher = createCaptchaLauncher(viewModel.requestOtpController::handleCaptchaResponse)
    }

    companion object {
        const val REQUEST_KEY = "SettingsPinDisablingDialogRequestKey"

        private const val IS_KIDS_PIN_DISABLING = "IS_KIDS_PIN_DISABLING"
        const val TAG = "SettingsPinDisablingDialog"

        /**
         * The flag defaults to false and is stored in the arguments, so isKidsPinDisabling still
         * reads it after the fragment is recreated.
         */
        fun newInstance(isKidsPinDisabling: Boolean = false): SettingsPinDisablingDialog {
            val fragment = SettingsPinDisablingDialog()
            fragment.arguments = bundleOf(IS_KIDS_PIN_DISABLING to isKidsPinDisabling)
            return fragment
        }
    }
}
