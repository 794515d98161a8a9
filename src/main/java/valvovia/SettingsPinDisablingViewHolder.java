/*
 * Acts as the listener for the PIN-disabling dialog's components, turning their events into dialog
 * actions. Back and success dismiss the dialog. Create-PIN sends an analytics event and asks the
 * view model's OTP controller for a code. A ready OTP opens the code screen, and a confirmed OTP
 * opens the success screen. A pending captcha builds an intent that goes out through the dialog's
 * launcher. The constructor sets up four lazy values from factories bound to this holder and the
 * dialog.
 */
package valvovia;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import gpm.tnt_premier.databinding.DialogSettingsPinDisablingBinding;
import gpm.tnt_premier.feature.analytics.events.AbstractEvent;
import gpm.tnt_premier.feature.analytics.events.profile.mobile.pincode.disable.ProfilePincodeDisableClick;
import gpm.tnt_premier.features.account.presentationlayer.CaptchaLauncherExtKt;
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.SettingsPinDisablingDialog;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import one.premier.features.pincode.presentation.components.IPinSuccessComponent;
import one.premier.features.pincode.presentation.components.IPinWarningComponent;
import one.premier.features.pincode.presentation.components.IRequestOtpComponent;
import one.premier.features.pincode.presentation.components.ISettingsPinDisablingNavigationComponent;
import one.premier.features.pincode.presentation.stores.RequestOtpStore;
import one.premier.features.profile.buisness.analytics.events.ProfileSuccessProfileSettingsEvent;

public final class SettingsPinDisablingViewHolder implements IPinWarningComponent.IListener, ISettingsPinDisablingNavigationComponent.IListener, IRequestOtpComponent.IListener, IPinSuccessComponent.IListener {

    public final SettingsPinDisablingDialog dialog;

    public final DialogSettingsPinDisablingBinding binding;

    public final Lazy pinDisablingComponentInvoker;

    public final Lazy pinDisablingActionInvoker;

    public final Lazy pinDisablingExpertsViewHolder;

    public final Lazy pinDisablingExpertsInvoker;

    public SettingsPinDisablingViewHolder(SettingsPinDisablingDialog dialog, DialogSettingsPinDisablingBinding binding) {
        // Only binding is null-checked here. dialog is stored as given, and the listener methods
        // dereference it.
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.dialog = dialog;
        this.binding = binding;
        // Each factory runs on the first read of its Lazy, not during construction, so this holder
        // is fully built before the factory sees it. The ids 0 and 1 select which object each
        // factory class builds.
        this.pinDisablingComponentInvoker = LazyFactory.lazy(new PinDisablingComponentFactory(this, dialog, 0));
        this.pinDisablingActionInvoker = LazyFactory.lazy(new PinDisablingActionFactory(this, 0));
        this.pinDisablingExpertsViewHolder = LazyFactory.lazy(new PinDisablingComponentFactory(this, dialog, 1));
        this.pinDisablingExpertsInvoker = LazyFactory.lazy(new PinDisablingActionFactory(this, 1));
    }

    @Override
    public final void onBackClick() {
        this.dialog.dismiss();
    }

    @Override
    public final void onCaptchaPending(RequestOtpStore.OtpState.CaptchaPending state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // The package name comes from the binding root's context and tells the captcha intent
        // which app to address.
        String packageName = this.binding.getRoot().getContext().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        Intent captchaIntent = CaptchaLauncherExtKt.createCaptchaIntent(packageName, state.getPhone(), state.getCaptchaId(), state.getCaptchaImageBase64());
        ActivityResultLauncher<Intent> captchaLauncher = this.dialog.captchaLauncher;
        // If the dialog has no launcher set, the captcha intent is built but not launched.
        if (captchaLauncher != null) {
            captchaLauncher.launch(captchaIntent);
        }
    }

    @Override
    public final void onCreatePinClick() {
        // The analytics event is sent before the OTP request, so it is recorded even if the
        // request then fails.
        AbstractEvent.send$default(new ProfilePincodeDisableClick(), false, 1, null);
        SettingsPinDisablingDialog._access$getViewModel(this.dialog).getRequestOtpController().requestOtp();
    }

    @Override
    public final void onOtpConfirmed() {
        SettingsPinDisablingDialog settingsPinDisablingDialog = this.dialog;
        // Only kids-PIN disabling sends the profile-settings success event. The same flag goes to
        // openSuccessScreen, so that screen can differ for the kids case.
        if (SettingsPinDisablingDialog._access$isKidsPinDisabling(settingsPinDisablingDialog)) {
            AbstractEvent.send$default(new ProfileSuccessProfileSettingsEvent(), false, 1, null);
        }
        SettingsPinDisablingDialog._access$getViewModel(settingsPinDisablingDialog).getNavigationController()
                .openSuccessScreen(SettingsPinDisablingDialog._access$isKidsPinDisabling(settingsPinDisablingDialog));
    }

    @Override
    public final void onOtpReady() {
        SettingsPinDisablingDialog._access$getViewModel(this.dialog).getNavigationController().openCodeScreen();
    }

    @Override
    public final void onPageChanged() {
    }

    @Override
    public final void onSuccessClick() {
        this.dialog.dismiss();
    }
}
