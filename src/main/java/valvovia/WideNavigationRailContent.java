/*
 * Function2 closure that captures the fifteen arguments of one WideNavigationRailKt.a call plus
 * two flag words, and re-issues that call each time it is invoked with a Composer. Nothing is
 * computed at construction: the constructor only stores values. invoke passes them back in the
 * order they were received, followed by the composer and the two adjusted flag words. The Integer
 * argument to invoke is unboxed but not used.
 */
package valvovia;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WideNavigationRailContent implements Function2 {
    public final boolean gesturesEnabled;
    public final boolean isExpanded;
    public final Animatable railOffset;
    public final RailPredictiveBackState predictiveBackState;
    public final Function2 header;
    public final Modifier modifier;
    public final ModalWideNavigationRailState railState;
    public final WideNavigationRailColors colors;
    public final Shape shape;
    public final float elevation;
    public final Function2 content;
    public final WindowInsets windowInsets;
    public final boolean collapsible;
    public final Arrangement.Vertical verticalArrangement;
    public final Function2 railItems;
    /**
     * First flag word; invoke sets its lowest bit before updateChangedFlags, so 6 becomes 7.
     */
    public final int changed;
    /**
     * Second flag word; it goes through updateChangedFlags without the lowest-bit change that is
     * applied to changed.
     */
    public final int changed1;

    public WideNavigationRailContent(boolean gesturesEnabled, boolean isExpanded, Animatable railOffset, RailPredictiveBackState predictiveBackState, Function2 header, Modifier modifier, ModalWideNavigationRailState railState, WideNavigationRailColors colors, Shape shape, float elevation, Function2 content, WindowInsets windowInsets, boolean collapsible, Arrangement.Vertical verticalArrangement, Function2 railItems, int changed, int changed1) {
        this.gesturesEnabled = gesturesEnabled;
        this.isExpanded = isExpanded;
        this.railOffset = railOffset;
        this.predictiveBackState = predictiveBackState;
        this.header = header;
        this.modifier = modifier;
        this.railState = railState;
        this.colors = colors;
        this.shape = shape;
        this.elevation = elevation;
        this.content = content;
        this.windowInsets = windowInsets;
        this.collapsible = collapsible;
        this.verticalArrangement = verticalArrangement;
        this.railItems = railItems;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Casting the first argument to Composer throws ClassCastException for any other type.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Static read; the value is not used
        float defaultValue = WideNavigationRailKt.a;
        // Argument order must match the callee's parameter list exactly, because several
        // neighbours share a type: header, content and railItems are all Function2, and three
        // booleans sit apart, so a swap would still compile.
        WideNavigationRailKt.a(this.gesturesEnabled, this.isExpanded, this.railOffset, this.predictiveBackState, this.header, this.modifier, this.railState, this.colors, this.shape, this.elevation, this.content, this.windowInsets, this.collapsible, this.verticalArrangement, this.railItems, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
