/*
 * Re-runs one of two base icon composables with arguments captured at construction, taking only a
 * Composer from its caller, in the (Composer, Int) block shape Compose uses to restart a recompose
 * scope. The constructor stores everything, and invoke picks the target by variant: 0 draws
 * content as a Painter through BaseIconVectorView, and any other value draws it as a String
 * through BaseIconValueView. Both branches pass the same colors, shape and modifier and derive
 * their flags the same way.
 */
package ru.evtatia.sdk.guiCompose.views.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContentLambda implements Function2 {
    /**
     * Fixed at construction; 0 selects the vector branch, and every other value (1, -1, 5) selects
     * the text branch.
     */
    public final int variant;
    // Painter for variant 0, String otherwise
    public final Object content;
    public final long primaryColor;
    public final long secondaryColor;
    public final IconShapeType shape;
    public final Modifier modifier;
    public final int changed;

    /**
     * Argument order differs from field order: i is the changed mask and i3 the variant, so new
     * IconContentLambda(p, c1, c2, s, m, 6, 0) renders p as a vector with a stored mask of 6.
     */
    public IconContentLambda(Object obj, long j, long j2, IconShapeType shape, Modifier modifier, int i, int i3) {
        this.variant = i3;
        this.content = obj;
        this.primaryColor = j;
        this.secondaryColor = j2;
        this.shape = shape;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Painter painter = (Painter) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set before updateChangedFlags adjusts the mask, so a stored mask of 6
                // reaches the view as updateChangedFlags(7); the caller's Int argument is only
                // unboxed and plays no part.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                long j = this.primaryColor;
                long j2 = this.secondaryColor;
                Modifier modifier = this.modifier;
                IconShapeType shape = this.shape;
                IconViewsKt.BaseIconVectorView(painter, j, j2, shape, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                // A Painter stored with a nonzero variant fails this cast with a
                // ClassCastException.
                String str = (String) this.content;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                long j3 = this.primaryColor;
                long j4 = this.secondaryColor;
                Modifier modifier2 = this.modifier;
                IconShapeType shape2 = this.shape;
                IconViewsKt.BaseIconValueView(str, j3, j4, shape2, modifier2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
