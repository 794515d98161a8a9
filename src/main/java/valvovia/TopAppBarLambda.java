/*
 * Stores the arguments of a Material 3 top app bar call and replays them as a Function2 taking a
 * composer and change mask. Mode 0 renders a large flexible bar, mode 1 a medium flexible bar, and
 * mode 2 or any other value a two-row bar. The shared fields are loosely typed so both
 * constructors can fill them; invoke casts them back to the types each bar takes and forwards both
 * stored change masks and the defaults mask.
 */
package valvovia;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarLambda implements Function2 {
    public final int mode;
    public final Function2 title;
    public final Modifier modifier;
    /**
     * Holds a Function2 in modes 0 and 1 but a Function3 in mode 2, so its cast in invoke follows
     * the mode.
     */
    public final Function subtitle;
    /**
     * Like subtitle: a Function2 for the flexible bars, a Function3 for the two-row bar.
     */
    public final Function navigationIcon;
    public final Function3 actions;
    public final Alignment.Horizontal horizontalAlignment;
    public final float collapsedHeight;
    public final float expandedHeight;
    public final WindowInsets windowInsets;
    public final TopAppBarColors colors;
    public final TopAppBarScrollBehavior scrollBehavior;
    /**
     * The two change masks are forwarded separately; only this first one has bit 0 set in invoke.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Mode comes from the caller: 0 picks the large bar and 1 the medium bar, and subtitle and
     * navigationIcon must be Function2 for those casts to succeed.
     */
    public TopAppBarLambda(Function2 title, Modifier modifier, Function2 subtitle, Function2 navigationIcon, Function3 actions, Alignment.Horizontal horizontalAlignment, float collapsedHeight, float expandedHeight, WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changed, int changed1, int defaults, int mode) {
        this.mode = mode;
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.horizontalAlignment = horizontalAlignment;
        this.collapsedHeight = collapsedHeight;
        this.expandedHeight = expandedHeight;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.scrollBehavior = scrollBehavior;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Always mode 2; the parameter order mirrors TwoRowsTopAppBar, with actions first and title
     * fourth.
     */
    public TopAppBarLambda(Function3 actions, Modifier modifier, Function3 subtitle, Function2 title, Function3 navigationIcon, Alignment.Horizontal horizontalAlignment, float collapsedHeight, float expandedHeight, WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changed, int changed1, int defaults) {
        this.mode = 2;
        this.actions = actions;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.title = title;
        this.navigationIcon = navigationIcon;
        this.horizontalAlignment = horizontalAlignment;
        this.collapsedHeight = collapsedHeight;
        this.expandedHeight = expandedHeight;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.scrollBehavior = scrollBehavior;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int mode = this.mode;
        int changed1 = this.changed1;
        int changed = this.changed;
        switch (mode) {
            case 0:
                float f = AppBarKt.a;
                // changed gets bit 0 set, which makes the callee recompose instead of skipping,
                // while changed1 goes through updateChangedFlags without it; defaults passes as
                // is.
                AppBarKt.LargeFlexibleTopAppBar_eXZ4JBQ(this.title, this.modifier, (Function2) this.subtitle, (Function2) this.navigationIcon, this.actions, this.horizontalAlignment, this.collapsedHeight, this.expandedHeight, this.windowInsets, this.colors, this.scrollBehavior, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                float f2 = AppBarKt.a;
                AppBarKt.MediumFlexibleTopAppBar_eXZ4JBQ(this.title, this.modifier, (Function2) this.subtitle, (Function2) this.navigationIcon, this.actions, this.horizontalAlignment, this.collapsedHeight, this.expandedHeight, this.windowInsets, this.colors, this.scrollBehavior, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), this.defaults);
                return Unit.INSTANCE;
            default:
                float f3 = AppBarKt.a;
                // Here actions leads, and subtitle and navigationIcon are cast to Function3,
                // matching the mode 2 constructor.
                AppBarKt.TwoRowsTopAppBar_eXZ4JBQ(this.actions, this.modifier, (Function3) this.subtitle, this.title, (Function3) this.navigationIcon, this.horizontalAlignment, this.collapsedHeight, this.expandedHeight, this.windowInsets, this.colors, this.scrollBehavior, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
