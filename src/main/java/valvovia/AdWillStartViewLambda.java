/*
 * Compose restart callback that calls AdWillStartViewInternal again with the modifier, Integer
 * value and defaults mask captured at construction, then returns Unit. The int argument is cast
 * and unboxed, but its value is not used.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.renritec.adsdk.ui.mobile.internal.view.adwillstart.composable.AdWillStartViewKt;

public final class AdWillStartViewLambda implements Function2 {
    public final int changed;
    public final int defaults;
    public final int variant;
    public final Modifier modifier;
    public final Integer value;

    /**
     * Arguments arrive in a different order from the fields. The last int is the variant, and the
     * two before it are the changed and defaults masks.
     */
    public AdWillStartViewLambda(Modifier modifier, Integer num, int i2, int i3, int i) {
        this.variant = i;
        this.modifier = modifier;
        this.value = num;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches make the same call with the same arguments, so the variant does not change
        // the outcome.
        switch (i) {
            case 0:
                // Bit 0 is set on the captured changed mask before updateChangedFlags adjusts it
                // for the new call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AdWillStartViewKt.AdWillStartViewInternal(this.modifier, this.value, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AdWillStartViewKt.AdWillStartViewInternal(this.modifier, this.value, composer, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
