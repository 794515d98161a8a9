/*
 * Reads one value from the fragment's arguments Bundle, chosen by kind: 0 gives the UserRating
 * stored under RATING_ITEM_ARG, 1 the string under IMAGE_URL_ARG, and any other kind an Integer
 * from getInt. Each kind returns null when the fragment has no arguments.
 */
package valvovia;

import android.os.Bundle;

import androidx.core.os.BundleCompat;

import gpm.tnt_premier.objects.userreactions.UserRating;

import kotlin.jvm.functions.Function0;

import one.premier.handheld.presentationlayer.fragments.userreactions.UserRateFragmentCompose;

public final class UserRateArgumentReader implements Function0 {
    public final int kind;
    public final UserRateFragmentCompose fragment;

    public UserRateArgumentReader(UserRateFragmentCompose userRateFragmentCompose, int i) {
        this.kind = i;
        this.fragment = userRateFragmentCompose;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        UserRateFragmentCompose userRateFragmentCompose = this.fragment;
        switch (i) {
            case 0:
                UserRateFragmentCompose.Companion companion = UserRateFragmentCompose.Companion;
                Bundle arguments = userRateFragmentCompose.getArguments();
                if (arguments != null) {
                    // Also yields null when the key has no mapping, so callers must handle null
                    // even when arguments exist.
                    return (UserRating) BundleCompat.getSerializable(arguments, "RATING_ITEM_ARG", UserRating.class);
                }
                return null;
            case 1:
                UserRateFragmentCompose.Companion companion2 = UserRateFragmentCompose.Companion;
                Bundle arguments2 = userRateFragmentCompose.getArguments();
                if (arguments2 != null) {
                    // Null when no string is stored under this key, as for a missing arguments
                    // Bundle.
                    return arguments2.getString("IMAGE_URL_ARG");
                }
                return null;
            default:
                UserRateFragmentCompose.Companion companion3 = UserRateFragmentCompose.Companion;
                Bundle arguments3 = userRateFragmentCompose.getArguments();
                if (arguments3 != null) {
                    // getInt yields 0 when no value is stored, so a missing entry cannot be told
                    // apart from a stored 0.
                    return Integer.valueOf(arguments3.getInt(""));
                }
                return null;
        }
    }
}
