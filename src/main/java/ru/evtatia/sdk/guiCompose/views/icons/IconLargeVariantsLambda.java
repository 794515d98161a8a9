/*
 * Rebuilds one of three large vector icon composables from a painter, a modifier and two boolean
 * states held in final fields. Each branch casts the first argument to Composer, recomputes the
 * flags from the stored mask and forwards extraFlags unchanged as the trailing argument. Variant 0
 * calls IconVectorPrimaryLargeView, 1 calls IconVectorFadeLargeView, and any other value falls
 * through to IconVectorPrimaryInverseLargeView.
 */
package ru.evtatia.sdk.guiCompose.views.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recompose-scope restart lambda; variant selects which large vector icon view is recomposed.
public final class IconLargeVariantsLambda implements Function2 {
    public final int variant;
    public final Painter painter;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final int changed;
    public final int extraFlags;

    /**
     * Parameters map out of order: z to enabled, z2 to selected, i to changed, i1 to extraFlags
     * and i2 to variant; for example (p, m, true, false, 0, 0, 2) restarts the primary-inverse
     * view with an enabled, unselected icon.
     */
    public IconLargeVariantsLambda(Painter painter, Modifier modifier, boolean z, boolean z2, int i, int i1, int i2) {
        this.variant = i2;
        this.painter = painter;
        this.modifier = modifier;
        this.enabled = z;
        this.selected = z2;
        this.changed = i;
        this.extraFlags = i1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 before updateChangedFlags means a stored mask of 0 is sent as
                // updateChangedFlags(1), whatever Int the caller passed.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Painter painter = this.painter;
                boolean z = this.enabled;
                boolean z2 = this.selected;
                IconLargeViewsKt.IconVectorPrimaryLargeView(painter, this.modifier, z, z2, composer, updateChangedFlags, this.extraFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer1 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Painter painter1 = this.painter;
                boolean z1 = this.enabled;
                boolean z1Selected = this.selected;
                IconLargeViewsKt.IconVectorFadeLargeView(painter1, this.modifier, z1, z1Selected, composer1, updateChangedFlags1, this.extraFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Painter painter2 = this.painter;
                boolean z3 = this.enabled;
                boolean z4 = this.selected;
                IconLargeViewsKt.IconVectorPrimaryInverseLargeView(painter2, this.modifier, z3, z4, composer2, updateChangedFlags2, this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
