package valvovia

import gpm.tnt_premier.R
import gpm.tnt_premier.databinding.DialogSettingsPinDisablingBinding
import gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.disable.ProfilePincodeDisableClick
import gpm.tnt_premier.features.account.presentationlayer.createCaptchaIntent
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.SettingsPinDisablingDialog

import one.premier.features.pincode.presentation.components.IPinSuccessComponent
import one.premier.features.pincode.presentation.components.IPinWarningComponent
import one.premier.features.pincode.presentation.components.IRequestOtpComponent
import one.premier.features.pincode.presentation.components.ISettingsPinDisablingNavigationComponent
import one.premier.features.pincode.presentation.stores.RequestOtpStore
import one.premier.features.profile.buisness.analytics.events.ProfileSuccessProfileSettingsEvent
import one.premier.handheld.presentationlayer.components.NavigationSettingsPinDisablingComponent
import one.premier.handheld.presentationlayer.components.PinDisablingWarningComponent
import one.premier.handheld.presentationlayer.components.PinSuccessComponent
import one.premier.handheld.presentationlayer.components.RequestOtpComponent

/**
 * The components of the PIN disabling dialog (navigation, disabling warning, OTP request,
 * success), created on first use, and the one listener that forwards their user actions to the
 * dialog or its view model (the same handlers as valvovia's SettingsPinDisablingViewHolder).
 */
internal class PinDisablingListener(
    val dialog: SettingsPinDisablingDialog,
    val binding: DialogSettingsPinDisablingBinding,
) : IPinWarningComponent.IListener,
    ISettingsPinDisablingNavigationComponent.IListener,
    IRequestOtpComponent.IListener,
    IPinSuccessComponent.IListener {

    val secondaryViewComponent by lazy {
        NavigationSettingsPinDisablingComponent(binding.viewFlipper, dialog.viewModel.navigationController, this)
    }

    val primaryViewComponent by lazy {
        PinDisablingWarningComponent(binding.dialogPinDisablingNew, this)
    }

    val tertiaryViewComponent by lazy {
        RequestOtpComponent(binding.dialogPinEnterCode, dialog.viewModel.requestOtpController, this)
    }

    val quaternaryViewComponent by lazy {
        PinSuccessComponent(binding.dialogPinSuccessDisabledNew.root, R.id.pinSuccessDisabledNewButton, this)
    }

    /** Back and success both just close the dialog. */
    override fun onBackClick() {
        dialog.dismiss()
    }

    override fun onSuccessClick() {
        dialog.dismiss()
    }

    /** The click is logged before the OTP is requested. */
    override fun onCreatePinClick() {
        ProfilePincodeDisableClick().send()
        dialog.viewModel.requestOtpController.requestOtp()
    }

    override fun onOtpReady() {
        dialog.viewModel.navigationController.openCodeScreen()
    }

    /**
     * The success analytics event is sent only for kids pin disabling; the same flag picks the
     * PIN that is disabled.
     */
    override fun onOtpConfirmed() {
        if (dialog.isKidsPinDisabling()) {
            ProfileSuccessProfileSettingsEvent().send()
        }
        dialog.viewModel.navigationController.openSuccessScreen(dialog.isKidsPinDisabling())
    }

    /** While the dialog has no captcha launcher, the captcha request does nothing. */
    override fun onCaptchaPending(state: RequestOtpStore.OtpState.CaptchaPending) {
        val intent = createCaptchaIntent(
            binding.root.context.packageName,
            state.phone,
            state.captchaId,
            state.captchaImageBase64,
        )
        dialog.captchaLauncher?.launch(intent)
    }

    override fun onPageChanged() {
    }
}
