/*
 * Captures every argument of a pager call so that a function of a Composer and an int can replay
 * it. invoke rebuilds the call from the stored values and the given composer. classId chooses a
 * vertical or a horizontal pager, and the shared alignment field is cast to the axis that pager
 * expects. The int argument is unboxed but otherwise ignored. The changed and default flags all
 * come from construction, so every replay passes the same flag values.
 */
package valvovia;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class PagerContentFunction implements Function2 {
    /**
     * 0 replays VerticalPager, and any other value replays HorizontalPager.
     */
    public final int classId;
    public final PagerState state;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final PageSize pageSize;
    public final int beyondViewportPageCount;
    public final float pageSpacing;
    /**
     * Held as Object because its type depends on classId: a horizontal alignment for the vertical
     * pager and a vertical one for the horizontal pager. A value of the wrong axis throws
     * ClassCastException when invoked.
     */
    public final Object alignment;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final boolean reverseLayout;
    public final Function1 key;
    public final NestedScrollConnection pageNestedScrollConnection;
    public final SnapPosition snapPosition;
    public final OverscrollEffect overscrollEffect;
    public final Function4 pageContent;
    /**
     * First changed-flags word; invoke sets its low bit before calling updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Second changed-flags word; unlike the first, it goes through updateChangedFlags without any
     * bit added.
     */
    public final int changedFlags1;
    /**
     * Default-argument bitmask, passed to the pager exactly as stored.
     */
    public final int defaultFlags;

    /**
     * classId arrives last, as i5, after the three flag words, even though it is assigned first.
     * Swapping these int arguments would pick the wrong pager or pass the wrong flags.
     */
    public PagerContentFunction(PagerState pagerState, Modifier modifier, PaddingValues paddingValues, PageSize pageSize, int i, float f, Object obj, TargetedFlingBehavior targetedFlingBehavior, boolean z, boolean z2, Function1 function1, NestedScrollConnection nestedScrollConnection, SnapPosition snapPosition, OverscrollEffect overscrollEffect, Function4 function4, int i2, int i3, int i4, int i5) {
        this.classId = i5;
        this.state = pagerState;
        this.modifier = modifier;
        this.contentPadding = paddingValues;
        this.pageSize = pageSize;
        this.beyondViewportPageCount = i;
        this.pageSpacing = f;
        this.alignment = obj;
        this.flingBehavior = targetedFlingBehavior;
        this.userScrollEnabled = z;
        this.reverseLayout = z2;
        this.key = function1;
        this.pageNestedScrollConnection = nestedScrollConnection;
        this.snapPosition = snapPosition;
        this.overscrollEffect = overscrollEffect;
        this.pageContent = function4;
        this.changedFlags = i2;
        this.changedFlags1 = i3;
        this.defaultFlags = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                Alignment.Horizontal horizontalAlignment = (Alignment.Horizontal) this.alignment;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only the first word gets the low bit. For example, stored changed 0 and changed1
                // 4 become updateChangedFlags(1) and updateChangedFlags(4).
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                PagerKt.VerticalPager__8jOkeI(this.state, this.modifier, this.contentPadding, this.pageSize, this.beyondViewportPageCount, this.pageSpacing, horizontalAlignment, this.flingBehavior, this.userScrollEnabled, this.reverseLayout, this.key, this.pageNestedScrollConnection, this.snapPosition, this.overscrollEffect, this.pageContent, composer, updatedFlags, updatedFlags1, this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                // The horizontal pager takes a vertical alignment, the axis across its scroll
                // direction.
                Alignment.Vertical verticalAlignment = (Alignment.Vertical) this.alignment;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                PagerKt.HorizontalPager__8jOkeI(this.state, this.modifier, this.contentPadding, this.pageSize, this.beyondViewportPageCount, this.pageSpacing, verticalAlignment, this.flingBehavior, this.userScrollEnabled, this.reverseLayout, this.key, this.pageNestedScrollConnection, this.snapPosition, this.overscrollEffect, this.pageContent, composer, updatedFlags, updatedFlags1, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
