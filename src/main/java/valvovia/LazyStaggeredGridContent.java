/*
 * Captures every argument of one LazyStaggeredGrid call so the grid can be drawn again when
 * Compose replays the stored function with a Composer. The constructor only stores the values.
 * invoke forwards them in the target's order, followed by the composer, the two changed-flag words
 * and the defaults mask, and returns Unit.
 */
package valvovia;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.staggeredgrid.LazyGridStaggeredGridSlotsProvider;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyStaggeredGridContent implements Function2 {
    public final Orientation orientation;
    public final LazyGridStaggeredGridSlotsProvider slots;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final float mainAxisSpacing;
    public final float crossAxisSpacing;
    public final Function1 content;
    /**
     * First changed-flag word; invoke sets its bit 0 before normalizing it.
     */
    public final int changed;
    /**
     * Second changed-flag word, normalized without any extra bit.
     */
    public final int changed1;
    /**
     * Defaults mask, passed on exactly as stored with no normalization.
     */
    public final int defaults;
    /**
     * Declared last but passed first to the grid call, matching the constructor's first parameter.
     */
    public final LazyStaggeredGridState state;

    public LazyStaggeredGridContent(LazyStaggeredGridState state, Orientation orientation, LazyGridStaggeredGridSlotsProvider slots, Modifier modifier, PaddingValues contentPadding, boolean reverseLayout, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, float mainAxisSpacing, float crossAxisSpacing, Function1 content, int changed, int changed1, int defaults) {
        this.state = state;
        this.orientation = orientation;
        this.slots = slots;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisSpacing = crossAxisSpacing;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first word gets bit 0 ORed in; the second goes through updateChangedFlags
        // unchanged, so the two words are deliberately treated differently.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The Integer the caller passed is ignored. The argument order must match the target's
        // parameter list, since the two spacing floats and the two booleans could be swapped
        // without a compile error.
        LazyStaggeredGridKt.LazyStaggeredGrid_w41Enmo(this.state, this.orientation, this.slots, this.modifier, this.contentPadding, this.reverseLayout, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.mainAxisSpacing, this.crossAxisSpacing, this.content, composer, changedFlags, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
