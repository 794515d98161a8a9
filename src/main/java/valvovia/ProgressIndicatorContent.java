/*
 * Replays a linear progress indicator call as a Composer-and-Integer function, choosing by kind
 * between the Material and Material 3 versions and passing the same stored progress, modifier,
 * colors and masks to both.
 */
package valvovia;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorContent implements Function2 {
    /**
     * A kind of 0 selects the androidx.compose.material indicator; any other value selects the
     * material3 one.
     */
    public final int kind;
    public final int defaults;
    public final float progress;
    public final Modifier modifier;
    public final long color;
    public final long trackColor;
    public final int changed;

    /**
     * Parameters arrive in a different order from the call: modifier and color first, progress
     * third, and kind last.
     */
    public ProgressIndicatorContent(Modifier modifier, long color, float progress, long trackColor, int changed, int defaults, int kind) {
        this.kind = kind;
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        int changed = this.changed;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // The changed mask gets its lowest bit set, for example 4 becomes 5, while
                // defaults passes through unchanged and the unboxed Integer argument is ignored.
                ProgressIndicatorKt.LinearProgressIndicator_eaDK9VM(this.progress, this.modifier, this.color, this.trackColor, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                androidx.compose.material3.ProgressIndicatorKt.LinearProgressIndicator_eaDK9VM(this.progress, this.modifier, this.color, this.trackColor, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
