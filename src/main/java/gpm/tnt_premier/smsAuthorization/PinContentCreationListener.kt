/*
 * Connects the pin-creation dialog's views to the view model's controllers and reacts to their
 * callbacks. Each component is built lazily from the binding and gets this object as its listener.
 * Most callbacks either send analytics or step the navigation controller to another screen. After
 * the pin is confirmed, an OTP is requested only when the age restriction needs one; otherwise
 * navigation continues directly. The pin is saved either when the OTP is confirmed or when the OTP
 * is skipped.
 */
package gpm.tnt_premier.smsAuthorization

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import gpm.tnt_premier.R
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
import one.premier.handheld.presentationlayer.components.CreatePinCodeNewComponent
import one.premier.handheld.presentationlayer.components.PinCodeNavigationComponent
import one.premier.handheld.presentationlayer.components.PinSuccessComponent
import one.premier.handheld.presentationlayer.components.PinWarningComponent
import one.premier.handheld.presentationlayer.components.RequestOtpComponent

internal class PinContentCreationListener(
    private val fragment: PinContentCreationDialogFragment,
    internal val binding: DialogPinContentCreationBinding
) : IPinWarningComponent.IListener,
    IRequestOtpComponent.IListener,
    ICreatePinCodeComponent.IListener,
    IPinCodeNavigationComponent.IListener,
    IPinSuccessComponent.IListener {
    /**
     * Lazy, so the component and its link to the view flipper are created on first access rather
     * than when this listener is constructed.
     */
    val navigationComponent by lazy {
        PinCodeNavigationComponent(binding.viewFlipper, fragment.viewModel.pinCreationNavigationController, this)
    }
    val requestOtpComponent by lazy {
        RequestOtpComponent(binding.dialogPinEnterCode, fragment.viewModel.requestOtpController, this)
    }
    /**
     * The set and confirm views share one component and the same create-pin controller.
     */
    val createPinCodeComponent by lazy {
        CreatePinCodeNewComponent(
            binding.dialogPinSetNew,
            binding.dialogPinConfirmNew,
            fragment.viewModel.createPinCodeController,
            this
        )
    }
    val warningComponent by lazy { PinWarningComponent(binding.dialogPinWarning.root, this) }
    val successComponent by lazy {
        PinSuccessComponent(binding.dialogPinSuccessPinCreation.root, R.id.pinSuccessCreationButton, this)
    }

    override fun onBackClick() {
        fragment.dismiss()
    }

    override fun onCreatePinClick() {
        ProfilePincodeCreateClick().send()
        fragment.viewModel.pinCreationNavigationController.openPinSetScreen()
    }

    override fun onSuccessClick() {
        // The result is assigned before dismiss, so it is already set when the dismissal runs.
        fragment.result = PinContentCreationDialogFragment.Result.Success
        fragment.dismiss()
        // Kids pin creation, or a false isShouldShowSuccess, skips the register-success screen.
        if (!fragment.isKidsPinCreation && fragment.isShouldShowSuccess) {
            fragment.viewModel.pinCreationNavigationController.openRegisterSuccessScreen()
        }
    }

    override fun onSetPinClick(pin: String) {
        ProfilePincodeSetClick().send()
        fragment.viewModel.pinCreationNavigationController.openPinConfirm()
    }

    override fun onPageChanged() {
    }

    override fun onPinConfirmed() {
        // If no OTP is needed for the age restriction, navigation advances at once; otherwise an
        // OTP request starts and the flow continues through the OTP callbacks below.
        if (fragment.viewModel.requestOtpController.isNeedOtpForAgeRestriction()) {
            fragment.viewModel.requestOtpController.requestOtp()
        } else {
            fragment.viewModel.pinCreationNavigationController.onPinConfirmed()
        }
    }

    override fun onCaptchaPending(state: RequestOtpStore.OtpState.CaptchaPending) {
        val intent = createCaptchaIntent(
            packageName = binding.root.context.packageName,
            phone = state.phone,
            captchaId = state.captchaId,
            captchaImage = state.captchaImageBase64
        )
        // If captchaLauncher is null, the captcha screen is not launched.
        fragment.captchaLauncher?.launch(intent)
    }

    /**
     * Reopens the confirm screen and saves the pin as a kids or regular pin, depending on the
     * fragment's flag.
     */
    override fun onOtpConfirmed() {
        fragment.run {
            viewModel.pinCreationNavigationController.openPinConfirm()
            viewModel.createPinCodeController.save(isKidsPinCode = isKidsPinCreation)
        }
    }

    /**
     * Takes the same navigation step as the no-OTP branch of onPinConfirmed.
     */
    override fun onOtpReady() {
        fragment.viewModel.pinCreationNavigationController.onPinConfirmed()
    }

    override fun onSavePinSuccess() {
        fragment.viewModel.pinCreationNavigationController.openSuccessScreen()
    }

    /**
     * Saves without an OTP step, using the same kids flag as onOtpConfirmed.
     */
    override fun onSkipOtp() {
        fragment.viewModel.createPinCodeController.save(isKidsPinCode = fragment.isKidsPinCreation)
    }
}
