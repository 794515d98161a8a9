/*
 * Restart lambda that redraws one of two swipe-to-dismiss backgrounds for a captured DismissState,
 * chosen by mode.
 */
package valvovia;

import androidx.compose.material.DismissState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.features.downloads.ui_handheld.download_manager.presentation.ui.compose.DownloadDeviceSettingsPageContentKt;
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.DownloadListItemMoleculeKt;

public final class DismissStateContentLambda implements Function2 {
    public final int mode;
    public final DismissState dismissState;
    public final int changedFlags;

    /**
     * Argument order differs from field order: the first int is the changed flags and the second
     * is the mode.
     */
    public DismissStateContentLambda(DismissState dismissState, int i, int i2) {
        this.mode = i2;
        this.dismissState = dismissState;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        int updateChangedFlags2;
        int i = this.mode;
        int i2 = this.changedFlags;
        DismissState dismissState = this.dismissState;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Mode 0 draws the background from the device settings page; every other mode value, not
        // only 1, draws the download list item background.
        switch (i) {
            case 0:
                // OR-ing 1 sets the force bit before updateChangedFlags, e.g. flags 4 become 5, so
                // the restarted call recomposes instead of skipping.
                updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                DownloadDeviceSettingsPageContentKt.DismissBackground(dismissState, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                DownloadListItemMoleculeKt.dismissBackground(dismissState, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
