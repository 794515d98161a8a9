/*
 * Restart lambda for a linear progress indicator. It captures the modifier, two colours and the
 * flags, and on invoke calls either the Material (variant 0) or the Material3 (any other variant)
 * LinearProgressIndicator with the same arguments. The composer's changed argument is unboxed but
 * not used; the stored mask, with its lowest bit set, goes through updateChangedFlags.
 */
package valvovia;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LinearProgressContent implements Function2 {
    public final int changed;
    public final int defaultFlags;
    public final int variant;
    /**
     * Colours are packed longs, as Compose stores them; in both calls progressColor is passed
     * second and trackColor third.
     */
    public final long trackColor;
    public final Modifier modifier;
    public final long progressColor;

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProgressIndicatorKt.LinearProgressIndicator_RIQooxk(this.modifier, this.progressColor, this.trackColor, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.compose.material3.ProgressIndicatorKt.LinearProgressIndicator_RIQooxk(this.modifier, this.progressColor, this.trackColor, composer2, updateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * variant is taken as given, so any value other than 0 selects the Material3 call.
     */
    public LinearProgressContent(Modifier modifier, long progressColor, long trackColor, int changed, int defaultFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.progressColor = progressColor;
        this.trackColor = trackColor;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
