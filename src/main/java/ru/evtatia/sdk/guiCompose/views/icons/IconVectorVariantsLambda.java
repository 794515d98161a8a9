/*
 * Holds the arguments for eight vector and image icon composables that share one parameter list
 * (painter, modifier, enabled, shape) and re-invokes the one chosen by variant with a Composer
 * supplied by the caller. Every branch follows the same steps: cast the first argument to
 * Composer, unbox the Int argument, build flags as updateChangedFlags(changed | 1), and pass
 * extraFlags unchanged as the last argument. The branches differ only in the target method, so the
 * same captured values can restart any of the eight views.
 */
package ru.evtatia.sdk.guiCompose.views.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconVectorVariantsLambda implements Function2 {

    /**
     * Cases 0 through 6 each have their own target; any other number, including a negative one or
     * 7, reaches the default branch and IconVectorPrimaryView.
     */
    public final int variant;
    public final Painter painter;
    public final Modifier modifier;
    public final boolean enabled;
    public final IconShapeType shape;
    public final int changed;
    public final int extraFlags;

    /**
     * Constructor order is painter, modifier, enabled, shape, then i as changed, i1 as extraFlags
     * and i2 as variant; (p, m, true, s, 0, 0, 3) therefore restarts IconImageView.
     */
    public IconVectorVariantsLambda(Painter painter, Modifier modifier, boolean z, IconShapeType shape, int i, int i1, int i2) {
        this.variant = i2;
        this.painter = painter;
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
                // With changed = 0 the runtime receives updateChangedFlags(1); the flags never
                // depend on the Int passed to invoke, here or in the later branches.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconViewsKt.IconVectorPrimaryInverseView(this.painter, this.modifier, this.enabled, this.shape, composer, updateChangedFlags, this.extraFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconViewsKt.IconVectorAlertFadeView(this.painter, this.modifier, this.enabled, this.shape, composer2, updateChangedFlags2, this.extraFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconViewsKt.IconVectorFadeInverseView(this.painter, this.modifier, this.enabled, this.shape, composer3, updateChangedFlags3, this.extraFlags);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconViewsKt.IconImageView(this.painter, this.modifier, this.enabled, this.shape, composer4, updateChangedFlags4, this.extraFlags);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconViewsKt.IconVectorFadeView(this.painter, this.modifier, this.enabled, this.shape, composer5, updateChangedFlags5, this.extraFlags);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconViewsKt.IconVectorInverseView(this.painter, this.modifier, this.enabled, this.shape, composer6, updateChangedFlags6, this.extraFlags);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconViewsKt.IconFadeVectorView(this.painter, this.modifier, this.enabled, this.shape, composer7, updateChangedFlags7, this.extraFlags);
                return Unit.INSTANCE;
            // Reached for every variant outside 0 to 6, so an unexpected value still renders the
            // primary vector view instead of throwing.
            default:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconViewsKt.IconVectorPrimaryView(this.painter, this.modifier, this.enabled, this.shape, composer8, updateChangedFlags8, this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
