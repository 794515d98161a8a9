/*
 * Compose restart lambda that calls PullToRefreshBox again with the refreshing flag, refresh
 * callback, modifier, state, alignment, indicator and content captured at construction. It ignores
 * the changed value given at call time and instead re-sends the stored flags with bit 0 set, so
 * the box recomposes rather than skipping.
 */
package valvovia;

import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PullToRefreshContent implements Function2 {
    public final Function3 content;
    public final Function3 indicator;
    public final boolean isRefreshing;
    public final Alignment alignment;
    public final Function0 onRefresh;
    public final Modifier modifier;
    public final int changed;
    /**
     * Second flag word, passed to PullToRefreshBox as captured.
     */
    public final int changedTwo;
    public final PullToRefreshState state;

    public PullToRefreshContent(boolean isRefreshing, Function0 onRefresh, Modifier modifier, PullToRefreshState pullToRefreshState, Alignment alignment, Function3 indicator, Function3 content, int changed, int changedTwo) {
        this.isRefreshing = isRefreshing;
        this.onRefresh = onRefresh;
        this.modifier = modifier;
        this.state = pullToRefreshState;
        this.alignment = alignment;
        this.indicator = indicator;
        this.content = content;
        this.changed = changed;
        this.changedTwo = changedTwo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        float pullToRefreshValue = PullToRefreshKt.a;
        // For example, changed 0 becomes 1 here, which marks the call as forced before
        // updateChangedFlags processes it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments follow PullToRefreshBox's parameter order, with the composer placed before the
        // two flag words.
        PullToRefreshKt.PullToRefreshBox(this.isRefreshing, this.onRefresh, this.modifier, this.state, this.alignment, this.indicator, this.content, composer, updateChangedFlags, this.changedTwo);
        return Unit.INSTANCE;
    }
}
