/*
 * Re-invokes BaseIconVectorLargeView with the painter, enabled state, two colors and modifier
 * fixed at construction, taking only the Composer from whoever calls invoke, in the (Composer,
 * Int) form Compose uses for restart blocks.
 */
package ru.evtatia.sdk.guiCompose.views.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLargeBasicLambda implements Function2 {
    public final Painter painter;
    public final boolean enabled;
    public final long primaryColor;
    public final long secondaryColor;
    public final Modifier modifier;
    public final int changed;

    public IconLargeBasicLambda(Painter painter, boolean enabled, long primaryColor, long secondaryColor, Modifier modifier, int changed) {
        this.painter = painter;
        this.enabled = enabled;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored mask gets bit 0 set and is passed through updateChangedFlags; the Int
        // argument is unboxed but not used for the flags, so every call derives them from changed
        // alone.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IconLargeViewsKt.BaseIconVectorLargeView(this.painter, this.enabled, this.primaryColor, this.secondaryColor, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
