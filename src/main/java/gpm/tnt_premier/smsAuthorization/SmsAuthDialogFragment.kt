package gpm.tnt_premier.smsAuthorization

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import gpm.premier.component.presentationlayer.dialogs.AbstractTransformerDialog
import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.DialogEnterCodeBinding
import gpm.tnt_premier.databinding.DialogEnterNumberBinding
import gpm.tnt_premier.feature.analytics.events.auth.AuthButtonClickEnterPhoneEvent
import gpm.tnt_premier.feature.analytics.events.auth.AuthElementClickEnterCodeEvent
import gpm.tnt_premier.features.account.presentationlayer.createCaptchaIntent
import gpm.tnt_premier.features.account.presentationlayer.createCaptchaLauncher
import gpm.tnt_premier.handheld.businesslayer.objects.SsoFlowName
import gpm.tnt_premier.objects.tab.ProfileTabNavArgs
import gpm.tnt_premier.uikit.hideKeyboard
import gpm.tnt_premier.uikit.presentationlayer.handlers.SmsCodeWatcher
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.navigation.args.AuthorizationScreenArgs
import one.premier.base.navigation.results.AuthorizationScreenResult
import one.premier.base.navigation.utils.getScreenCancellationEvent
import one.premier.feature.image.loader.ImageLoaderFeature
import org.koin.java.KoinJavaComponent
import java.io.Serializable

/**
 * Sign-in by phone: the phone screen requests a code by SMS (through a captcha when the server
 * asks for one), the code screen checks it. The outcome goes to the parent's or activity's
 * [IListener], as a fragment result under [REQUEST_KEY], and, when opened with
 * [AuthorizationScreenArgs], through the screen result dispatcher.
 */
class SmsAuthDialogFragment : AbstractTransformerDialog() {

    companion object {

        const val TAG = "SmsAuthDialogFragment"
        const val REQUEST_KEY = "authRequestKey"

        private const val ARG_SSO_FLOW_NAME = "SSO_FLOW_NAME"
        private const val ARG_ARGS = "ARGS_KEY"
        private const val ARG_WEB_ARGS = "WEB_ARGS_KEY"

        fun newInstance(ssoFlowName: SsoFlowName? = null) = SmsAuthDialogFragment().apply {
            arguments = bundleOf(ARG_SSO_FLOW_NAME to ssoFlowName)
        }

        fun newInstance(args: AuthorizationScreenArgs) = SmsAuthDialogFragment().apply {
            arguments = bundleOf(ARG_ARGS to args)
        }

        fun newInstance(navArgs: ProfileTabNavArgs.AuthSsoFromWeb) = SmsAuthDialogFragment().apply {
            arguments = bundleOf(
                ARG_SSO_FLOW_NAME to SsoFlowName.WEB,
                ARG_WEB_ARGS to navArgs,
            )
        }
    }

    interface IListener {
        fun onAuthorizationCompleted(dialog: SmsAuthDialogFragment, isAuthSuccess: Boolean)

        fun onDismissDialog(authFinished: Boolean, dialog: SmsAuthDialogFragment) {}
    }

    sealed class Result : Serializable {
        object Success : Result()

        object Cancel : Result()
    }

    val viewModel: SmsAuthViewModel by viewModels()
    val imageLoaderFeature by KoinJavaComponent.getKoin().inject<ImageLoaderFeature>()
    private val errorHandler by KoinJavaComponent.getKoin().inject<IErrorHandler>()
    private val dispatcher by KoinJavaComponent.getKoin().inject<ScreenResultDispatcher>()

    private var numberBinding: DialogEnterNumberBinding? = null
    private var codeBinding: DialogEnterCodeBinding? = null
    private var flipper: ViewFlipper? = null
    private var captchaLauncher: ActivityResultLauncher<android.content.Intent>? = null
    private var authSuccess = false

    /** The phone of the code screen as it was last drawn: a code, or a resend, is for it. */
    private var codePhone: String? = null

    private val listener: IListener?
        get() = (parentFragment as? IListener) ?: (activity as? IListener)

    private val ssoFlowName: SsoFlowName?
        get() = arguments?.let { BundleCompat.getSerializable(it, ARG_SSO_FLOW_NAME, SsoFlowName::class.java) }

    private val screenArgs: AuthorizationScreenArgs?
        get() = arguments?.let { BundleCompat.getSerializable(it, ARG_ARGS, AuthorizationScreenArgs::class.java) }

    override fun getDialogStyle(): Int = STYLE_NO_TITLE

    override fun onAttach(context: Context) {
        dismissDuplicateInstance()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A captcha answered (or given up) comes back as the phone and the code request's info.
        captchaLauncher = createCaptchaLauncher { userName, otpInfo ->
            viewModel.handleCaptchaResponse(userName, otpInfo)
        }
    }

    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewFlipper = ViewFlipper(inflater.context)
        val number = DialogEnterNumberBinding.inflate(inflater, viewFlipper, true)
        val code = DialogEnterCodeBinding.inflate(inflater, viewFlipper, true)
        numberBinding = number
        codeBinding = code
        flipper = viewFlipper
        return viewFlipper
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val number = numberBinding ?: return
        val code = codeBinding ?: return

        if (number.etTelephoneNumber.text.isNullOrEmpty()) {
            number.etTelephoneNumber.setText(viewModel.lastSavedPhone())
        }
        number.btnWideNext.setOnClickListener {
            AuthButtonClickEnterPhoneEvent().send()
            checkPhone(number.etTelephoneNumber.text.toString())
            number.etTelephoneNumber.hideKeyboard()
        }
        code.backButton.setOnClickListener {
            AuthElementClickEnterCodeEvent("nazad").send()
            goBack()
        }
        code.smsCodeResend.setOnClickListener {
            codePhone?.let { phone -> viewModel.requestOtp(phone, isRepeated = true) }
        }
        // The code is checked once all of its cells are filled.
        code.smsCodeInput.addTextChangedListener(SmsCodeWatcher().apply {
            targetLength = code.smsCodeInput.itemCount
            onCompleteListener = { otp ->
                codePhone?.let { phone -> viewModel.checkOtp(phone, otp) }
            }
        })

        viewModel.getLogoUrl()
            .onEach { url ->
                imageLoaderFeature.loadImage(number.logoNumber, url)
                imageLoaderFeature.loadImage(code.logoCode, url)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.legalAgreement()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { agreement -> number.legalInfo.text = agreement?.note }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.authState().observe(viewLifecycleOwner) { state -> render(state) }

        screenArgs?.let { args ->
            dispatcher.getScreenCancellationEvent(args)
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { dismiss() }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        if (savedInstanceState == null) {
            viewModel.moveToEnterPhone(ssoFlowName)
        }

        bottomDialogBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun checkPhone(phone: String) {
        numberBinding?.etLayout?.error = null
        viewModel.requestOtp(phone)
    }

    /**
     * From the code screen back to the phone screen; the resend countdown stops.
     */
    fun goBack() {
        viewModel.stopCountingCodeTimeout()
        codeBinding?.smsCodeInput?.text = null
        flipper?.displayedChild = 0
    }

    private fun render(state: SmsAuthViewModel.AuthState) {
        val number = numberBinding ?: return
        val code = codeBinding ?: return
        when (state) {
            SmsAuthViewModel.AuthState.PhonePending -> number.btnWideNext.isEnabled = false
            SmsAuthViewModel.AuthState.PhoneIdle -> {
                number.btnWideNext.isEnabled = true
                flipper?.displayedChild = 0
            }
            is SmsAuthViewModel.AuthState.CaptchaPending -> {
                number.btnWideNext.isEnabled = true
                captchaLauncher?.launch(
                    createCaptchaIntent(
                        packageName = requireContext().packageName,
                        phone = state.phone,
                        captchaId = state.captchaId,
                        captchaImage = state.captchaImageBase64,
                    )
                )
            }
            SmsAuthViewModel.AuthState.CaptchaError -> {
                number.btnWideNext.isEnabled = true
                flipper?.displayedChild = 0
            }
            is SmsAuthViewModel.AuthState.OtpRequestPending -> number.btnWideNext.isEnabled = false
            is SmsAuthViewModel.AuthState.OtpRequestError -> {
                number.btnWideNext.isEnabled = true
                number.etLayout.error = errorHandler.handleWithMessage(state.throwable, TAG)
                flipper?.displayedChild = 0
            }
            is SmsAuthViewModel.AuthState.OtpState -> {
                codePhone = state.phone
                number.btnWideNext.isEnabled = true
                code.smsCodeInput.isEnabled = true
                code.smsCodeInput.text = null
                code.smsCodeError.visibility = View.GONE
                code.smsCodeDescription.text = getString(R.string.enter_sms_code_was_send_to_your_phone, state.phone)
                flipper?.displayedChild = 1
                code.smsCodeResend.visibility = View.GONE
                code.smsCodeTimeout.visibility = View.VISIBLE
                viewModel.countDownUntilCodeTimeout(
                    state.waitSeconds,
                    onCountDown = { seconds ->
                        codeBinding?.smsCodeTimeout?.text = context?.getString(R.string.enter_sms_code_resend_code_info, seconds)
                    },
                    onFinish = {
                        codeBinding?.smsCodeTimeout?.visibility = View.GONE
                        codeBinding?.smsCodeResend?.visibility = View.VISIBLE
                    },
                )
            }
            is SmsAuthViewModel.AuthState.OtpCheckPending -> {
                code.smsCodeInput.isEnabled = false
                code.smsCodeError.visibility = View.GONE
            }
            is SmsAuthViewModel.AuthState.OtpCheckError -> {
                code.smsCodeInput.isEnabled = true
                code.smsCodeInput.text = null
                code.smsCodeError.text = errorHandler.handleWithMessage(state.throwable, TAG)
                code.smsCodeError.visibility = View.VISIBLE
            }
            is SmsAuthViewModel.AuthState.AuthWithGidSsoPublicError -> {
                number.btnWideNext.isEnabled = true
                number.etLayout.error = state.errorMessage
                flipper?.displayedChild = 0
            }
            SmsAuthViewModel.AuthState.AuthSuccess -> {
                authSuccess = true
                viewModel.stopCountingCodeTimeout()
                listener?.onAuthorizationCompleted(this, true)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        numberBinding = null
        codeBinding = null
        flipper = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_KEY to if (authSuccess) Result.Success else Result.Cancel))
        screenArgs?.let { args -> dispatcher.dispatch(AuthorizationScreenResult(authSuccess, args.identifier)) }
        listener?.onDismissDialog(authSuccess, this)
    }
}
