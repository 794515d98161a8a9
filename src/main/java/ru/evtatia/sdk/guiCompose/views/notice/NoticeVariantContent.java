/*
 * Restart lambda shared by three notice composables. The captured variant picks the normal, alert
 * or success view, and each is called again with the same snackbar data and adjusted change flags.
 */
package ru.evtatia.sdk.guiCompose.views.notice;

import androidx.compose.material.SnackbarData;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoticeVariantContent implements Function2<Composer, Integer, Unit> {
    // Selects which notice composable is restarted.
    public final int variant;
    public final SnackbarData data;
    public final int changedFlags;

    /**
     * The variant is the last constructor parameter, even though it is stored first, so callers
     * pass it after changedFlags.
     */
    public NoticeVariantContent(SnackbarData data, int changedFlags, int variant) {
        this.variant = variant;
        this.data = data;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer integer) {
        // Only 0 and 1 are matched on their own. 2 and every other value, such as 5 or -1, fall
        // through to the success view.
        switch (variant) {
            case 0:
                // Each branch sets the lowest flag bit before normalizing, so changedFlags 4
                // becomes 5. The composer's integer is not consulted.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                NoticeKt.NoticeNormalView(data, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                NoticeKt.NoticeAlertView(data, composer, updateChangedFlags1);
                return Unit.INSTANCE;
            case 2:
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                NoticeKt.NoticeSuccessView(data, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
