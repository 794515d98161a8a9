/*
 * Renders a LazyList from arguments captured at construction, for Compose to run when it needs
 * this content again. invoke takes the Composer and ignores the boxed integer. It then recomputes
 * two flag masks and forwards everything else unchanged, in the order LazyListKt.LazyList expects.
 */
package valvovia;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListContent implements Function2 {
    public final Modifier modifier;
    public final LazyListState state;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    public final boolean vertical;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    /**
     * Passed to LazyList as an ordinary argument between overscrollEffect and horizontalAlignment;
     * it is not treated as a changed mask here.
     */
    public final int changedFlags;
    public final Alignment.Horizontal horizontalAlignment;
    public final Arrangement.Vertical verticalArrangement;
    public final Alignment.Vertical verticalAlignment;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Function1 content;
    /**
     * Masks given to LazyList after the Composer: the first gets bit 0 set before normalisation,
     * and the second is only normalised.
     */
    public final int changedFlags2;
    public final int changedFlags22;
    /**
     * Passed last, unchanged.
     */
    public final int flags;

    /**
     * Stores each argument in a field; isVertical becomes vertical.
     */
    public LazyListContent(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean reverseLayout, boolean isVertical, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, int changedFlags, Alignment.Horizontal horizontalAlignment, Arrangement.Vertical verticalArrangement, Alignment.Vertical verticalAlignment, Arrangement.Horizontal horizontalArrangement, Function1 content, int changedFlags2, int changedFlags22, int flags) {
        this.modifier = modifier;
        this.state = lazyListState;
        this.contentPadding = paddingValues;
        this.reverseLayout = reverseLayout;
        this.vertical = isVertical;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.changedFlags = changedFlags;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalArrangement = verticalArrangement;
        this.verticalAlignment = verticalAlignment;
        this.horizontalArrangement = horizontalArrangement;
        this.content = content;
        this.changedFlags2 = changedFlags2;
        this.changedFlags22 = changedFlags22;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Recomputed on every invoke from the stored masks, so the stored fields never change
        // between runs.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2 | 1);
        int updatedFlagsSecond = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags22);
        // Three booleans sit in this list (reverseLayout, vertical, userScrollEnabled), so
        // reordering them still compiles but changes behaviour. Keep this order in step with
        // LazyList.
        LazyListKt.LazyList(this.modifier, this.state, this.contentPadding, this.reverseLayout, this.vertical, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.changedFlags, this.horizontalAlignment, this.verticalArrangement, this.verticalAlignment, this.horizontalArrangement, this.content, composer, updatedFlags, updatedFlagsSecond, this.flags);
        // Always returns Unit.INSTANCE, since Function2 must return an Object.
        return Unit.INSTANCE;
    }
}
