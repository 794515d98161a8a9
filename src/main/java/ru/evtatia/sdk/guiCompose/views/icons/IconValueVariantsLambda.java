/*
 * Re-runs one of two text-value icon composables with a string, modifier, enabled flag and shape
 * held in final fields. invoke casts its first argument to Composer, derives flags from the stored
 * mask and passes extraFlags through as the final argument; variant 0 selects IconValuePrimaryView
 * and every other value selects IconValueFadeView.
 */
package ru.evtatia.sdk.guiCompose.views.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconValueVariantsLambda implements Function2 {
    public final int variant;
    public final String value;
    public final Modifier modifier;
    public final boolean enabled;
    public final IconShapeType shape;
    public final int changed;
    public final int extraFlags;

    /**
     * i2 becomes variant, i the changed mask and i1 extraFlags, so (s, m, true, shape, 0, 0, 1)
     * restarts the fade view.
     */
    public IconValueVariantsLambda(String str, Modifier modifier, boolean z, IconShapeType shape, int i, int i1, int i2) {
        this.variant = i2;
        this.value = str;
        this.modifier = modifier;
        this.enabled = z;
        this.shape = shape;
        this.changed = i;
        this.extraFlags = i1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both branches compute the flags as updateChangedFlags(changed | 1); the caller's
                // Int is unboxed, which throws if it is not an Integer, but its value is never
                // read.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String str = this.value;
                boolean z = this.enabled;
                IconShapeType shape = this.shape;
                IconViewsKt.IconValuePrimaryView(str, this.modifier, z, shape, composer, updateChangedFlags, this.extraFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String str2 = this.value;
                boolean z2 = this.enabled;
                IconShapeType shape2 = this.shape;
                IconViewsKt.IconValueFadeView(str2, this.modifier, z2, shape2, composer2, updateChangedFlags2, this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
