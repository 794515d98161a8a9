/*
 * Restarts a tab-row composable. The constructor captures every argument of one TabRowKt.a call,
 * and invoke, given a Composer and an Integer, repeats that call with the same values. The Integer
 * argument is unboxed but does not affect the call.
 */
package valvovia;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowContent2 implements Function2 {
    public final Function2 $content;
    public final Function2 $divider;
    public final int $selectedIndex;
    public final Function3 $tabs;
    /**
     * Flags from the original call, reused on each restart.
     */
    public final int $$changed;
    public final long $containerColor;
    public final long $contentColor;
    public final ScrollState $scrollState;
    public final Modifier $modifier;
    public final float $tabWidth;
    public final float $tabHeight;

    public TabRowContent2(int selectedIndex, Modifier modifier, long containerColor, long contentColor, float tabWidth, float tabHeight, ScrollState scrollState, Function3 tabs, Function2 divider, Function2 content, int changed) {
        this.$selectedIndex = selectedIndex;
        this.$modifier = modifier;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$tabWidth = tabWidth;
        this.$tabHeight = tabHeight;
        this.$scrollState = scrollState;
        this.$tabs = tabs;
        this.$divider = divider;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // $$changed is ORed with 1 and passed through RecomposeScopeImplKt.updateChangedFlags
        // before the call. The Composer comes from the first invoke argument, and Unit.INSTANCE is
        // returned.
        TabRowKt.a(this.$selectedIndex, this.$modifier, this.$containerColor, this.$contentColor, this.$tabWidth, this.$tabHeight, this.$scrollState, this.$tabs, this.$divider, this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
