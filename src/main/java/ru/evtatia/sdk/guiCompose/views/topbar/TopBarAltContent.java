/*
 * Re-runs the top bar composable that has a secondary text and start and title slots, using the
 * arguments saved at construction. Variant 0 calls the inverse top bar and any other value calls
 * the default one. The two colours are stored as raw longs and passed back unchanged, as are the
 * enabled flag and the defaults mask. The repeated call therefore matches the first one except for
 * the forced changed bit.
 */
package ru.evtatia.sdk.guiCompose.views.topbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopBarAltContent implements Function2 {
    public final long backgroundColor;
    public final long contentColor;
    public final boolean enabled;
    public final Painter icon;
    public final Modifier modifier;
    public final Function0<Unit> onClick;
    public final Function3 title;
    // 0 re-invokes the inverse top bar, anything else the default one
    public final int variant;
    public final int changed;
    public final int defaults;
    public final String secondary;
    public final Function3 start;

    public TopBarAltContent(Modifier modifier, Painter icon, String secondary, Function0 onClick, Function3 start, Function3 title, long backgroundColor, long contentColor, boolean enabled, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.icon = icon;
        this.secondary = secondary;
        this.onClick = onClick;
        this.start = start;
        this.title = title;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) flags).intValue();
                // changed | 1 sets the force bit before updateChangedFlags, so the callee runs its
                // body; for example, changed 6 becomes 7. Both branches pass identical arguments
                // in the same order, so the target function is the only difference between them.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TopBarKt.TopBarDefaultInverse_wqdebIU_2(this.modifier, this.icon, this.secondary, this.onClick, this.start, this.title, this.backgroundColor, this.contentColor, this.enabled, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) flags).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TopBarKt.TopBarDefault_wqdebIU_2(this.modifier, this.icon, this.secondary, this.onClick, this.start, this.title, this.backgroundColor, this.contentColor, this.enabled, composer2, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
