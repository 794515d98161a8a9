/*
 * Adapts a two-argument callback to one of two GidSdk calls, chosen by which constructor built it.
 * Each call forwards the launcher, the activity and the consent scope list along with the
 * callback's result and its error.
 */
package valvovia;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import kotlin.jvm.functions.Function2;

import ru.ralveto.sdk.GidSdk;
import ru.ralveto.sdk.objects.Branding;
import ru.ralveto.sdk.objects.GidConsentScopes;

public final class ConsentCallback implements Function2 {
    public final int variant;
    public final ActivityResultLauncher launcher;
    public final AppCompatActivity activity;
    public final List consentScopes;

    /**
     * Only the parameter order, launcher, activity and then list, separates this constructor from
     * the other one, and it sets variant 0.
     */
    public ConsentCallback(ActivityResultLauncher activityResultLauncher, AppCompatActivity appCompatActivity, List list) {
        this.variant = 0;
        this.launcher = activityResultLauncher;
        this.activity = appCompatActivity;
        this.consentScopes = list;
    }

    public ConsentCallback(List list, ActivityResultLauncher activityResultLauncher, AppCompatActivity appCompatActivity) {
        this.variant = 1;
        this.consentScopes = list;
        this.launcher = activityResultLauncher;
        this.activity = appCompatActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The first argument must be a GidConsentScopes and the second a Throwable, or the
                // casts fail.
                return GidSdk.b(this.launcher, this.activity, this.consentScopes, (GidConsentScopes) obj, (Throwable) obj2);
            default:
                List list = this.consentScopes;
                Branding branding = (Branding) obj;
                Throwable error = (Throwable) obj2;
                // Any variant other than 0 lands here, with Branding and Throwable arguments.
                return GidSdk.e(list, this.launcher, this.activity, branding, error);
        }
    }
}
