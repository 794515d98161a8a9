package gpm.tnt_premier.smsAuthorization

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import gpm.tnt_premier.databinding.DialogPinContentCreationBinding
import gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.create.ProfilePincodeCreateClick
import gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.reset.ProfilePincodeSetClick
import gpm.tnt_premier.features.account.presentationlayer.createCaptchaIntent

import one.premier.features.pincode.presentation.components.ICreatePinCodeComponent
import one.premier.features.pincode.presentation.components.IPinCodeNavigationComponent
import one.premier.features.pincode.presentation.components.IPinSuccessComponent
import one.premier.features.pincode.presentation.components.IPinWarningComponent
import one.premier.features.pincode.presentation.components.IRequestOtpComponent
import one.premier.features.pincode.presentation.stores.RequestOtpStore

/**
 * Single listener for every step of the pin-creation dialog. Each callback either moves the
 * navigation controller to the next screen or closes the fragment.
 */
internal class PinContentCreationListener(
    private val fragment: PinContentCreationDialogFragment,
    private val binding: DialogPinContentCreationBinding
) : IPinWarningComponent.IListener,
    IRequestOtpComponent.IListener,
    ICreatePinCodeComponent.IListener,
    IPinCodeNavigationComponent.IListener,
    IPinSuccessComponent.IListener {
    private val pinSetupController by lazy {
        PinController("pinSetupContentCreation", PinBlockListener(fragment), PinSetupContainer {
            IPinSetupComponent.Instance(
                context = fragment.requireContext(),
                moduleDependencies = PinContainer(fragment),
                childDependencies = it,
                listener = this
            )
        })
    }
    private val successController by lazy {
        PinController("successContentCreation", PinSuccessContainer {
            IPinSuccessComponent.Instance(
                pinCodeCreateParams = IPinSuccessComponent.IParams.PinSuccessType.CREATE,
                moduleDependencies = it,
                listener = this
            )
        }.lazy())
    }
    private val otpController by lazy {
        PinController("otpContentCreation", PinBlockListener(fragment), PinOtpRequestContainer {
            IRequestOtpComponent.Instance(
                context = fragment.requireContext(),
                moduleDependencies = PinContainer(fragment),
                childDependencies = it,
                listener = this
            )
        })
    }
    private val confirmController by lazy {
        PinController("confContentCreation", PinBlockListener(fragment), PinConfirmationContainer {
            IPinCodeConfirmComponent.Instance(
                pinCodeConfirmParams = IPinCodeConfirmComponent.IParams.PinConfirmationType.CREATE,
                moduleDependencies = PinContainer(fragment),
                childDependencies = it,
                listener = this
            )
        })
    }
    private val restartController by lazy {
        PinController("restartContentCreation", PinBlockListener(fragment), PinRestartPinContainer {
            IOpenPinSetComponent.Instance(
                context = fragment.requireContext(),
                pinCodeVerificationParams = IOpenPinSetComponent.PinSetupType.ENTER_NEW_PIN,
                moduleDependencies = PinContainer(fragment),
                childDependencies = it,
                listener = this
            )
        }.lazy())
    }

    /**
     * Closes the dialog without touching fragment.result, so it keeps whatever value it already
     * had.
     */
    override fun onBackClick() {
        fragment.dismiss()
    }

    override fun onCreatePinClick() {
        ProfilePincodeCreateClick().send()
        fragment.viewModel.pinCreationNavigationController.openPinSetScreen()
    }

    override fun onSuccessClick() {
        // The result is set before dismiss so it already reads Success when the dialog closes. The
        // follow-up screen opens only for non-kids pin creation, and only when isShouldShowSuccess
        // is set.
        fragment.result = PinContentCreationDialogFragment.Result.Success
        fragment.dismiss()
        if (!fragment.isKidsPinCreation && fragment.isShouldShowSuccess) {
            fragment.viewModel.pinCreationNavigationController.openRegisterSuccessScreen()
        }
    }

    /**
     * Sends analytics, then moves on to the confirmation step.
     */
    override fun onSetPinClick(pin: String) {
        ProfilePincodeSetClick().send()
        fragment.viewModel.pinCreationNavigationController.openPinConfirm()
    }

    override fun onPageChanged() {
    }

    override fun onPinConfirmed() {
        // When age restriction needs an OTP, navigation waits. onOtpReady later makes the same
        // onPinConfirmed navigation call.
        if (fragment.viewModel.requestOtpController.isNeedOtpForAgeRestriction()) {
            fragment.viewModel.requestOtpController.requestOtp()
        } else {
            fragment.viewModel.pinCreationNavigationController.onPinConfirmed()
        }
    }

    override fun onCaptchaPending(state: RequestOtpStore.OtpState.CaptchaPending) {
        val intent = createCaptchaIntent(
            packageName = binding.root.context.packageName,
            phoneNumber = state.phone,
            captchaToken = state.captchaId,
            imageBase64 = state.captchaImageBase64
        )
        // With no launcher registered, the captcha screen is not opened and nothing else happens.
        fragment.captchaLauncher?.launch(intent)
    }

    /**
     * Opens the confirmation screen first, then saves with the kids flag. onSavePinSuccess then
     * opens the success screen.
     */
    override fun onOtpConfirmed() {
        fragment.run {
            viewModel.pinCreationNavigationController.openPinConfirm()
            viewModel.createPinCodeController.save(isKidsPinCreation = isKidsPinCreation)
        }
    }

    override fun onOtpReady() {
        fragment.viewModel.pinCreationNavigationController.onPinConfirmed()
    }

    override fun onSavePinSuccess() {
        fragment.viewModel.pinCreationNavigationController.openSuccessScreen()
    }

    /**
     * Skipping the OTP saves straight away, without the navigation done in onOtpConfirmed.
     */
    override fun onSkipOtp() {
        fragment.viewModel.createPinCodeController.save(isKidsPinCreation = fragment.isKidsPinCreation)
    }
}
