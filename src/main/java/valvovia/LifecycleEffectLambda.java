/*
 * Compose restart callback for lifecycle effects. Variant 0 re-invokes LifecycleResumeEffect and
 * any other variant re-invokes LifecycleStartEffect, both with the keys array, lifecycle owner and
 * effect function captured at construction. The Composer comes from the first argument; the second
 * is unboxed and ignored.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectLambda implements Function2 {
    public final int changed;
    public final int defaults;
    public final int variant;
    public final Function1 effect;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Passed on as the same array instance the constructor received.
     */
    public final Object[] keys;

    public LifecycleEffectLambda(Object[] objArr, LifecycleOwner lifecycleOwner, Function1 function1, int i2, int i3, int i) {
        this.variant = i;
        this.keys = objArr;
        this.lifecycleOwner = lifecycleOwner;
        this.effect = function1;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Bit 0 is set on the captured changed mask and the result is adjusted by
                // updateChangedFlags; the defaults mask is forwarded unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LifecycleEffectKt.LifecycleResumeEffect(this.keys, this.lifecycleOwner, this.effect, composer, updateChangedFlags, this.defaults);
                break;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LifecycleEffectKt.LifecycleStartEffect(this.keys, this.lifecycleOwner, this.effect, composer, updateChangedFlags2, this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
