/*
 * Supplies one value for a profile management activity, chosen by mode: the inflated view binding,
 * a boolean flag extra, the open mode, or the open arguments read from the launching intent. The
 * return type differs per mode, so each caller must cast to the type of its own mode.
 */
package valvovia;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.IntentCompat;

import gpm.tnt_premier.databinding.ActivityProfileManagerBinding;
import gpm.tnt_premier.handheld.presentationlayer.activities.ManageProfilesActivity;
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileOpenArgs;
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileOpenMode;

import kotlin.jvm.functions.Function0;

public final class ProfileExtrasProvider implements Function0 {
    public final int mode;
    public final ManageProfilesActivity activity;

    public ProfileExtrasProvider(ManageProfilesActivity manageProfilesActivity, int mode) {
        this.mode = mode;
        this.activity = manageProfilesActivity;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        // Stays null when the intent is absent or the extra is missing.
        Object openArgs = null;
        Activity activity = this.activity;
        switch (mode) {
            case 0:
                ManageProfilesActivity.Companion companion = ManageProfilesActivity.Companion;
                return ActivityProfileManagerBinding.inflate(activity.getLayoutInflater());
            case 1:
                ManageProfilesActivity.Companion companion2 = ManageProfilesActivity.Companion;
                // A missing extra yields false.
                return Boolean.valueOf(activity.getIntent().getBooleanExtra("select_profile_is_change_to_main_profile_only_extra", false));
            case 2:
                ManageProfilesActivity.Companion companion3 = ManageProfilesActivity.Companion;
                Intent intent = activity.getIntent();
                // Without an intent, modes 2 and 3 return null rather than throwing.
                if (intent != null) {
                    // Typed lookup through IntentCompat, passing the expected class.
                    return (ProfileOpenMode) IntentCompat.getSerializableExtra(intent, "profile_open_mode", ProfileOpenMode.class);
                }
                return null;
            default:
                ManageProfilesActivity.Companion companion4 = ManageProfilesActivity.Companion;
                Intent intent2 = activity.getIntent();
                if (intent2 != null) {
                    // Untyped getParcelableExtra; the cast throws if the stored object is not
                    // ProfileOpenArgs.
                    openArgs = (ProfileOpenArgs) intent2.getParcelableExtra("profile_open_args");
                }
                return openArgs;
        }
    }
}
