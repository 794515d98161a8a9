/*
 * Runs a PIN-creation flow inside a bottom-sheet dialog, where the view model's navigation
 * controller decides which screen is current and the components from PinContentCreationListener
 * bind to the view binding. The dialog is closed by the back button, by a cancellation event from
 * the ScreenResultDispatcher, or by a plain dismiss, and each of these ends in onDismiss. There
 * the mutable `result` field, falling back to Cancel when it is null, is published as a fragment
 * result under REQUEST_KEY. When the dialog was built from CreatePinCodeScreenArgs, the outcome is
 * also dispatched with the args' identifier.
 */
package gpm.tnt_premier.smsAuthorization

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.premier.component.presentationlayer.misc.addKeyboardBottomPadding
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.DialogPinContentCreationBinding
import gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.confirm.ProfilePincodeConfirmDismiss
import gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.reset.ProfilePincodeSetDismiss
import gpm.tnt_premier.features.account.presentationlayer.createCaptchaLauncher
import java.io.Serializable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.navigation.args.CreatePinCodeScreenArgs
import one.premier.base.navigation.results.CreatePinCodeScreenResult
import one.premier.base.navigation.utils.getScreenCancellationEvent
import one.premier.features.pincode.presentation.stores.PinCodeNavigationStore
import one.premier.features.pincode.presentation.viewmodels.PinContentCreationViewModel
import org.koin.java.KoinJavaComponent

class PinContentCreationDialogFragment : AbstractTransformerDialog() {

    companion object {

        const val TAG = "PinContentCreationDialogFragment"

        const val SHOW_WARNING = "SHOW_WARNING"
        /**
         * Serves both as the fragment-result request key and as the key of the Result inside that
         * bundle.
         */
        const val REQUEST_KEY = "REQUEST_KEY_${TAG}"

        /**
         * Only instances built here carry "ARGS_KEY", so only they listen for cancellation events
         * and dispatch a CreatePinCodeScreenResult.
         */
        fun newInstance(
            args: CreatePinCodeScreenArgs,
        ) = PinContentCreationDialogFragment().apply {
            arguments = bundleOf(
                "ARGS_KEY" to args,
                SHOW_WARNING to args.showWarning,
                "KIDS_PIN_CREATION" to args.isKidsPinCreation,
                "SHOW_SUCCESS_SCREEN" to args.showSuccessScreen,
            )
        }

        /**
         * No "ARGS_KEY" is stored here, so getArgs returns null and the outcome is delivered only
         * as a fragment result.
         */
        fun newInstance(
            showWarning: Boolean,
            isKidsPinCreation: Boolean = false,
            showSuccessScreen: Boolean = false,
        ) = PinContentCreationDialogFragment().apply {
            arguments = bundleOf(
                SHOW_WARNING to showWarning,
                "KIDS_PIN_CREATION" to isKidsPinCreation,
                "SHOW_SUCCESS_SCREEN" to showSuccessScreen,
            )
        }

        /**
         * requireArguments throws if no arguments are set; both factories always set them.
         */
        private fun getArgs(fragment: PinContentCreationDialogFragment): CreatePinCodeScreenArgs? =
            BundleCompat.getSerializable(fragment.requireArguments(), "ARGS_KEY", CreatePinCodeScreenArgs::class.java)

    }

    /**
     * Serializable so that it can be placed in the result bundle.
     */
    sealed class Result : Serializable {

        object Success : Result()

        object Cancel : Result()

    }

    private var binding: DialogPinContentCreationBinding? = null

    internal var captchaLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Stays null until back handling, a cancellation event or onDismiss sets it; onDismiss reports
     * null as Cancel.
     */
    internal var result: Result? = null

    internal val viewModel: PinContentCreationViewModel by viewModels()
    private val dispatcher: ScreenResultDispatcher by KoinJavaComponent.getKoin().inject()

    /**
     * Bundle.getBoolean yields false for a missing key, and null arguments also give false.
     */
    internal val isKidsPinCreation: Boolean
        get() = arguments?.getBoolean("KIDS_PIN_CREATION") ?: false

    internal val isShouldShowSuccess: Boolean
        get() = arguments?.getBoolean("SHOW_SUCCESS_SCREEN") ?: false

    override fun getDialogStyle(): Int = STYLE_NO_TITLE

    override fun onAttach(context: Context) {
        dismissDuplicateInstance()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lockOrientation(1)
        super.onCreate(savedInstanceState)

        // Captcha results go to requestOtpController.
        captchaLauncher = createCaptchaLauncher(viewModel.requestOtpController::handleCaptchaResponse)
    }

    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_pin_content_creation, container, false)
        binding = DialogPinContentCreationBinding.bind(view)

        // The savedInstanceState check keeps a recreated dialog from resetting the screen that the
        // surviving view model already holds.
        if (arguments?.getBoolean(SHOW_WARNING) == false && savedInstanceState == null) {
            viewModel.pinCreationNavigationController.openPinSetScreen()
        }

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as ComponentDialog).onBackPressedDispatcher.addCallback(this@PinContentCreationDialogFragment) {
                // Back on the success page closes with Success, on the confirm page returns to
                // setting the PIN, and anywhere else closes.
                when (viewModel.pinCreationNavigationController.currentState?.screen) {
                    PinCodeNavigationStore.SuccessScreen -> {
                        // Set before dismiss so that onDismiss publishes Success.
                        result = Result.Success
                        dismiss()
                    }
                    PinCodeNavigationStore.ConfirmPinScreen -> viewModel.pinCreationNavigationController.openPinSetScreen()
                    else -> dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view, and the binding holds references to
        // the destroyed views.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A null state falls to else, so the result is unchanged and no analytics event is sent;
        // on the success screen the result becomes Success however the dialog was closed.
        viewModel.pinCreationNavigationController.currentState?.screen.let { currentScreen ->
            when (currentScreen) {
                PinCodeNavigationStore.SuccessScreen -> {
                    result = Result.Success
                }
                PinCodeNavigationStore.SetPinScreen -> {
                    ProfilePincodeSetDismiss().send()
                }
                PinCodeNavigationStore.ConfirmPinScreen -> {
                    ProfilePincodeConfirmDismiss().send()
                }
                else -> {}
            }
        }

        // For example, back on the set-PIN screen takes the else branch, leaves result null, and
        // this publishes Cancel.
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                REQUEST_KEY to (result ?: Result.Cancel),
            ),
        )

        val args = getArgs(this)

        if (args != null) {
            // The boolean is true only when the result ended as Success.
            dispatcher.dispatch(CreatePinCodeScreenResult(result is Result.Success, args.identifier))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = getArgs(this)

        if (args != null) {
            // Collection runs only while the view lifecycle is at least STARTED and stops when the
            // view is destroyed; if the success screen is current, onDismiss still replaces this
            // Cancel with Success.
            dispatcher.getScreenCancellationEvent(args)
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    result = Result.Cancel
                    dismiss()
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // The binding comes from onCreateContent; if it is null, no component is initialized.
        binding?.let{ binding ->
            val pinContentCreationListener = PinContentCreationListener(this, binding)

            // Each component is initialized with the view lifecycle owner, so its work is scoped
            // to this view.
            pinContentCreationListener.navigationComponent.initialize(viewLifecycleOwner)
            pinContentCreationListener.warningComponent.initialize(viewLifecycleOwner)
            pinContentCreationListener.createPinCodeComponent.initialize(viewLifecycleOwner)
            pinContentCreationListener.successComponent.initialize(viewLifecycleOwner)
            pinContentCreationListener.requestOtpComponent.initialize(viewLifecycleOwner)

            dialog?.window?.decorView?.addKeyboardBottomPadding(binding.viewFlipper)
        }

        // Opens the sheet fully expanded; nothing happens if there is no bottom-sheet behavior.
        bottomDialogBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
