/*
 * Restart lambda for the tab bars. It captures the tabs, titles, enabled state and two flag words,
 * and on invocation calls either TabBar or SmallTabBar again with them in that order.
 */
package ru.evtatia.sdk.guiCompose.views.tabs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabBarContent implements Function2<Composer, Integer, Unit> {
    // Selects whether the regular or the small tab bar is restarted.
    public final int variant;
    final public List tabs;
    final public List titles;
    final public boolean isEnabled;
    final public int changedFlags;
    /**
     * Forwarded unchanged as the last argument, unlike changedFlags, which is adjusted before
     * every use.
     */
    final public int extraFlags;

    /**
     * The variant comes last in the parameter list, after both flag words.
     */
    public TabBarContent(List tabs, List titles, boolean isEnabled, int changedFlags, int extraFlags, int variant) {
        this.variant = variant;
        this.tabs = tabs;
        this.titles = titles;
        this.isEnabled = isEnabled;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer integer) {
        // 0 selects the regular bar, while 1 and any other value select the small bar.
        switch (variant) {
            case 0:
                // Sets the lowest flag bit and normalizes the result, so 2 becomes 3. The
                // invocation's own integer argument is not read.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TabBarKt.TabBar(tabs, titles, isEnabled, composer, updateChangedFlags, extraFlags);
                return Unit.INSTANCE;
            case 1:
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TabBarKt.SmallTabBar(tabs, titles, isEnabled, composer, updateChangedFlags2, extraFlags);
                return Unit.INSTANCE;
        }
    }
}
