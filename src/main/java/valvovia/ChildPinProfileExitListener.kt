/*
 * Reacts to events from the child-profile PIN exit dialog's PIN request, OTP request and new-PIN
 * components by driving the owning dialog fragment. Through the fragment's view model it moves
 * between the OTP and new-PIN screens, asks for an OTP or saves the new PIN; it can also launch a
 * captcha screen or dismiss the dialog. A confirmed PIN request, a disabled PIN and a successful
 * PIN save all end the same way: the fragment's selectedProfile is posted as a fragment result and
 * the dialog is dismissed. A rejected PIN request does nothing. The lazy fields hand this listener
 * and the fragment to ChildPinLazyInitializer.
 */
package valvovia

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import gpm.tnt_premier.databinding.DialogChildPinProfileExitBinding
import gpm.tnt_premier.features.account.presentationlayer.createCaptchaIntent
import one.premier.features.pincode.presentation.components.ICreateNewChildPinComponent
import one.premier.features.pincode.presentation.components.IRequestOtpComponent
import one.premier.features.pincode.presentation.components.IRequestPinCodeComponent
import one.premier.features.pincode.presentation.stores.RequestOtpStore
import one.premier.handheld.presentationlayer.dialogs.ChildPinProfileExitDialogFragment

internal class ChildPinProfileExitListener(val fragment: ChildPinProfileExitDialogFragment, val binding: DialogChildPinProfileExitBinding) :
    IRequestPinCodeComponent.IListener, IRequestOtpComponent.IListener, ICreateNewChildPinComponent.IListener {
    /**
     * The dialog's four components (ChildPinLazyInitializer: by order, the PIN, OTP, navigation and
     * new-PIN ones), each created on first access, not when this listener is constructed.
     */
    val navigationController: Lazy<*> = lazy(ChildPinLazyInitializer(this, fragment, 0))
    val requestOtpController: Lazy<*> = lazy(ChildPinLazyInitializer(this, fragment, 1))
    val createNewChildPinController: Lazy<*> = lazy(ChildPinLazyInitializer(this, fragment, 2))
    val viewModel: Lazy<*> = lazy(ChildPinLazyInitializer(this, fragment, 3))

    public override fun onCaptchaPending(state: RequestOtpStore.OtpState.CaptchaPending) {
        // The package name comes from the binding root's context. The intent also carries the
        // phone, captcha id and base64 captcha image taken from the pending OTP state.
        val packageName = this.binding.getRoot().getContext().getPackageName()
        val intent: Intent = createCaptchaIntent(packageName, state.phone, state.captchaId, state.captchaImageBase64)
        val launcher: ActivityResultLauncher<Intent>? = this.fragment.captchaLauncher
        // With no launcher on the fragment, the intent is built but never launched, and the OTP
        // flow stays in its captcha-pending state as far as this listener is concerned.
        if (launcher != null) {
            launcher.launch(intent)
        }
    }

    public override fun onDismissDialog() {
        this.fragment.dismiss()
    }

    public override fun onOtpConfirmed() {
        // The listener's own lazy controllers are not used for navigation; every screen change and
        // save goes through the fragment's view model instead.
        this.fragment.viewModel.navigationController.openNewPinSetScreen()
    }

    public override fun onOtpReady() {
        this.fragment.viewModel.navigationController.openOtpScreen()
    }

    public override fun onPinConfirmed() {
        this.fragment.viewModel.createNewChildPinController.save()
    }

    public override fun onPinDisabled() {
        // The same string serves as both the fragment result key and the bundle key, so a listener
        // registered under that key reads the profile back with it. The result is set before
        // dismiss, so it is posted even as the dialog closes.
        this.fragment.setFragmentResult("CHILD_PIN_PROFILE_EXIT_DIALOG_FRAGMENT", bundleOf("CHILD_PIN_PROFILE_EXIT_DIALOG_FRAGMENT" to this.fragment.selectedProfile))
        this.fragment.dismiss()
    }

    public override fun onRestorePinCodeClick() {
        this.fragment.viewModel.requestOtpController.requestOtp()
    }

    public override fun onSavePinSuccess() {
        this.fragment.setFragmentResult("CHILD_PIN_PROFILE_EXIT_DIALOG_FRAGMENT", bundleOf("CHILD_PIN_PROFILE_EXIT_DIALOG_FRAGMENT" to this.fragment.selectedProfile))
        this.fragment.dismiss()
    }

    public override fun onSetPinClick() {
        this.fragment.viewModel.navigationController.openNewPinConfirmScreen()
    }

    public override fun pinRequestConfirmed() {
        this.fragment.setFragmentResult("CHILD_PIN_PROFILE_EXIT_DIALOG_FRAGMENT", bundleOf("CHILD_PIN_PROFILE_EXIT_DIALOG_FRAGMENT" to this.fragment.selectedProfile))
        this.fragment.dismiss()
    }

    /**
     * A rejected PIN leaves the dialog open and untouched; no result is posted and nothing is
     * dismissed.
     */
    public override fun pinRequestRejected() {
    }
}
