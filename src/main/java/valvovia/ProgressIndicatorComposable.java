/*
 * Stores the arguments of a circular progress indicator call so Compose can rerun it as a
 * Function2 of Composer and int. The variant set at construction picks the target: 0 and 1 call
 * two Material 3 overloads, and any other value calls the Material overload. The second
 * constructor always sets variant 1 and takes its arguments in that overload's order.
 */
package valvovia;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorComposable implements Function2 {

    public final int variant;

    public final float primaryValue;

    public final Modifier modifier;

    public final long color;

    public final float secondaryValue;

    public final long trackColor;

    public final int strokeCap;

    public final int changed;

    public final int defaults;

    /**
     * The same fields serve all variants; each branch of invoke passes them in its own target's
     * order.
     */
    public ProgressIndicatorComposable(float primaryValue, Modifier modifier, long color, float secondaryValue, long trackColor, int strokeCap, int changed, int defaults, int variant) {
        this.variant = variant;
        this.primaryValue = primaryValue;
        this.modifier = modifier;
        this.color = color;
        this.secondaryValue = secondaryValue;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ProgressIndicatorComposable(Modifier modifier, long color, float primaryValue, long trackColor, int strokeCap, float secondaryValue, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.color = color;
        this.primaryValue = primaryValue;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.secondaryValue = secondaryValue;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int changed = this.changed;
        // In every branch the int argument is unboxed but unused; the stored changed flags with
        // bit 0 set go through updateChangedFlags, and defaults is passed unchanged.
        switch (this.variant) {
            case 0: {
                // The first argument must be a Composer and the second an Integer, or these casts
                // throw ClassCastException.
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                float unused = ProgressIndicatorKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ProgressIndicatorKt.CircularProgressIndicator_DUhRLBM_2(primaryValue, modifier, color, secondaryValue, trackColor, strokeCap, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                float unused = ProgressIndicatorKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // This overload takes the modifier first and primaryValue third, matching the
                // second constructor's parameter order.
                ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(modifier, color, primaryValue, trackColor, strokeCap, secondaryValue, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                float unused = androidx.compose.material.ProgressIndicatorKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Any variant other than 0 or 1 lands here, in the androidx.compose.material
                // overload, with the same argument order as variant 0.
                androidx.compose.material.ProgressIndicatorKt.CircularProgressIndicator_DUhRLBM(primaryValue, modifier, color, secondaryValue, trackColor, strokeCap, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
