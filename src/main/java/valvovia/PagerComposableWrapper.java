/*
 * Captures every argument of one Pager call so the call can be repeated later against a new
 * Composer. It takes the Composer and an int flags value and returns Unit. The constructor only
 * stores values, and invoke forwards them in the same order to LazyLayoutPagerKt.Pager_eLwUrMk,
 * followed by the recomputed masks.
 */
package valvovia;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.pager.PageSize;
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

public final class PagerComposableWrapper implements Function2 {
    public final Modifier modifier;
    public final PagerState state;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    public final Orientation orientation;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final int beyondViewportPageCount;
    public final float pageSpacing;
    public final PageSize pageSize;
    public final NestedScrollConnection pageNestedScrollConnection;
    public final Function1 key;
    public final Alignment.Horizontal horizontalAlignment;
    public final Alignment.Vertical verticalAlignment;
    public final SnapPosition snapPosition;
    public final Function4 pageContent;
    /**
     * The pager takes seventeen arguments before the Composer, and their change bits are split
     * across changed and changed1.
     */
    public final int changed;
    public final int changed1;
    /**
     * Bitmask of parameters that should take their default values. It is passed through without
     * change.
     */
    public final int defaults;

    public PagerComposableWrapper(Modifier modifier, PagerState state, PaddingValues contentPadding, boolean reverseLayout, Orientation orientation, TargetedFlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, int beyondViewportPageCount, float pageSpacing, PageSize pageSize, NestedScrollConnection pageNestedScrollConnection, Function1 key, Alignment.Horizontal horizontalAlignment, Alignment.Vertical verticalAlignment, SnapPosition snapPosition, Function4 pageContent, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.orientation = orientation;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.beyondViewportPageCount = beyondViewportPageCount;
        this.pageSpacing = pageSpacing;
        this.pageSize = pageSize;
        this.pageNestedScrollConnection = pageNestedScrollConnection;
        this.key = key;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.snapPosition = snapPosition;
        this.pageContent = pageContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Casts the incoming object to Composer and ignores the flags argument. Only the first mask
     * gets its lowest bit set with | 1; changed1 goes through updateChangedFlags without it. The
     * result is always Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        LazyLayoutPagerKt.Pager_eLwUrMk(this.modifier, this.state, this.contentPadding, this.reverseLayout, this.orientation, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.beyondViewportPageCount, this.pageSpacing, this.pageSize, this.pageNestedScrollConnection, this.key, this.horizontalAlignment, this.verticalAlignment, this.snapPosition, this.pageContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
