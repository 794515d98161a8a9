package one.premier.handheld.presentationlayer.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.premier.component.presentationlayer.misc.addKeyboardBottomPadding
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.DialogChildPinProfileExitBinding
import gpm.tnt_premier.features.account.presentationlayer.createCaptchaLauncher
import gpm.tnt_premier.objects.account.Profile
import one.premier.base.flux.android.LifecycleComponent
import one.premier.features.pincode.presentation.viewmodels.ChildPinProfileExitViewModel
import valvovia.ChildPinProfileExitListener

/**
 * Asks for the child PIN before a child profile is left for [selectedProfile]: the PIN page, or,
 * for a forgotten PIN, the SMS code and then a new child PIN (or none). Each way out that succeeds
 * sends [selectedProfile] to the parent under "CHILD_PIN_PROFILE_EXIT_DIALOG_FRAGMENT" (see
 * ChildPinProfileExitListener).
 */
class ChildPinProfileExitDialogFragment : AbstractTransformerDialog() {

    internal val viewModel: ChildPinProfileExitViewModel by viewModels()
    internal var captchaLauncher: ActivityResultLauncher<Intent>? = null

    private var binding: DialogChildPinProfileExitBinding? = null

    val selectedProfile: Profile?
        get() = arguments?.let { BundleCompat.getSerializable(it, PROFILE_KEY, Profile::class.java) }

    override fun getDialogStyle(): Int = STYLE_NO_TITLE

    override fun onAttach(context: Context) {
        dismissDuplicateInstance()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers are registered before the fragment is started; captcha results go to the OTP
        // controller.
        captchaLauncher = createCaptchaLauncher(viewModel.requestOtpController::handleCaptchaResponse)
    }

    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_child_pin_profile_exit, container, false)
        binding = DialogChildPinProfileExitBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            // The listener builds the PIN, OTP, navigation and new-PIN components; each follows
            // its controller while the view lives.
            val listener = ChildPinProfileExitListener(this, binding)
            listOf(listener.navigationController, listener.requestOtpController, listener.createNewChildPinController, listener.viewModel)
                .forEach { (it.value as LifecycleComponent<*, *>).initialize(viewLifecycleOwner) }

            dialog?.window?.decorView?.addKeyboardBottomPadding(binding.viewFlipper)
        }

        bottomDialogBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val PROFILE_KEY = "PROFILE_KEY"

        fun newInstance(profile: Profile) = ChildPinProfileExitDialogFragment().apply {
            arguments = bundleOf(PROFILE_KEY to profile)
        }
    }
}
