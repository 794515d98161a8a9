/*
 * Replays a selection handle composable with the arguments captured at construction when its
 * composition scope restarts. invoke sets the lowest bit of the stored changed flags, passes them
 * through updateChangedFlags, and forwards every field in constructor order to
 * SelectionHandle_wLIcFTc. The composer, the updated flags and the unchanged default flags go
 * last.
 */
package valvovia;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionHandleLambda implements Function2 {
    public final OffsetProvider offsetProvider;
    public final boolean isStartHandle;
    public final ResolvedTextDirection direction;
    public final boolean handlesCrossed;
    /**
     * Held as a raw long and passed through untouched, so whatever encoding the caller used
     * reaches the callee as is.
     */
    public final long minTouchTargetSize;
    public final float lineHeight;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public SelectionHandleLambda(OffsetProvider offsetProvider, boolean z, ResolvedTextDirection resolvedTextDirection, boolean z2, long j, float f, Modifier modifier, int i, int i2) {
        this.offsetProvider = offsetProvider;
        this.isStartHandle = z;
        this.direction = resolvedTextDirection;
        this.handlesCrossed = z2;
        this.minTouchTargetSize = j;
        this.lineHeight = f;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the changed flags get the lowest bit set before updateChangedFlags. defaultFlags is
        // forwarded exactly as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        OffsetProvider offsetProvider = this.offsetProvider;
        Modifier modifier = this.modifier;
        AndroidSelectionHandles_androidKt.SelectionHandle_wLIcFTc(offsetProvider, this.isStartHandle, this.direction, this.handlesCrossed, this.minTouchTargetSize, this.lineHeight, modifier, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
