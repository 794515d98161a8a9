/*
 * Captures the arguments of a lazy staggered grid and replays them when Compose invokes it. The
 * constructor taking Arrangement.Horizontal sets kind 1 and draws a vertical grid; the one taking
 * Arrangement.Vertical sets kind 0 and draws a horizontal grid. The arrangement is stored untyped
 * and cast back in the matching branch, so for objects built here the kind and the arrangement
 * type agree. Both calls pass changedFlags OR 1 through updateChangedFlags and hand
 * changedFlagsHigh on unchanged.
 */
package valvovia;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StaggeredGridComposable implements Function2 {
    /**
     * Holds an Arrangement.Vertical for kind 0 and an Arrangement.Horizontal for kind 1.
     */
    public final Object arrangement;
    public final StaggeredGridCells cells;
    public final int changedFlags;
    public final int changedFlagsHigh;
    public final Function1 content;
    public final FlingBehavior flingBehavior;
    public final int kind;
    public final Modifier modifier;
    public final PaddingValues paddingValues;
    public final boolean reverseLayout;
    public final float spacing;
    public final LazyStaggeredGridState state;
    public final boolean userScrollEnabled;

    /**
     * Spacing comes before the horizontal arrangement here, matching the vertical grid's argument
     * order and the reverse of the other constructor.
     */
    public StaggeredGridComposable(StaggeredGridCells cells, Modifier modifier, LazyStaggeredGridState state, PaddingValues paddingValues, boolean reverseLayout, float spacing, Arrangement.Horizontal horizontal, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, int changedFlags, int changedFlagsHigh) {
        this.kind = 1;
        this.cells = cells;
        this.modifier = modifier;
        this.state = state;
        this.paddingValues = paddingValues;
        this.reverseLayout = reverseLayout;
        this.spacing = spacing;
        this.arrangement = horizontal;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Arrangement.Vertical vertical = (Arrangement.Vertical) this.arrangement;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The horizontal grid takes the arrangement before spacing, the reverse of the
                // vertical grid below.
                LazyStaggeredGridDslKt.LazyHorizontalStaggeredGrid_cJHQLPU(this.cells, this.modifier, this.state, this.paddingValues, this.reverseLayout, vertical, this.spacing, this.flingBehavior, this.userScrollEnabled, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlagsHigh);
                return Unit.INSTANCE;
            }
            default: {
                Arrangement.Horizontal horizontal = (Arrangement.Horizontal) this.arrangement;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Only the low mask is OR-ed with 1 and updated; changedFlagsHigh passes through
                // untouched.
                LazyStaggeredGridDslKt.LazyVerticalStaggeredGrid_zadm560(this.cells, this.modifier, this.state, this.paddingValues, this.reverseLayout, this.spacing, horizontal, this.flingBehavior, this.userScrollEnabled, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlagsHigh);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 0, so invoke() casts arrangement to Arrangement.Vertical and draws the horizontal
     * grid.
     */
    public StaggeredGridComposable(StaggeredGridCells cells, Modifier modifier, LazyStaggeredGridState state, PaddingValues paddingValues, boolean reverseLayout, Arrangement.Vertical vertical, float spacing, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, int changedFlags, int changedFlagsHigh) {
        this.kind = 0;
        this.cells = cells;
        this.modifier = modifier;
        this.state = state;
        this.paddingValues = paddingValues;
        this.reverseLayout = reverseLayout;
        this.arrangement = vertical;
        this.spacing = spacing;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }
}
