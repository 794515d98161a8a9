/*
 * Captures every argument of one BottomNavigation call and replays that call when invoked with a
 * Composer, which is the form Compose uses to restart a composable during recomposition. Colors
 * are carried as packed long values and the content as a three-argument lambda.
 */
package valvovia;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.material.BottomNavigationKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomNavigationContent2 implements Function2 {
    public final Modifier modifier;
    public final long backgroundColor;
    public final long contentColor;
    public final float elevation;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    public BottomNavigationContent2(Modifier modifier, long backgroundColor, long contentColor, float elevation, Function3 content, int changed, int defaults) {
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        TweenSpec animationSpec = BottomNavigationKt.a;
        // The integer argument is not used here. Instead the captured changed flags get their
        // lowest bit set and pass through updateChangedFlags, and the defaults mask is passed
        // unchanged, so every replay sees the same parameter state.
        BottomNavigationKt.BottomNavigation_PEIptTM(this.modifier, this.backgroundColor, this.contentColor, this.elevation, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
