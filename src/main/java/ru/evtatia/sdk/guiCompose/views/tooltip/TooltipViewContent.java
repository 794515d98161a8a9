/*
 * Re-runs one of two tooltip composables with the exact arguments of an earlier call: variant 0
 * calls TooltipOnboardingView and any other value calls TooltipDefaultView. Text, click callback,
 * anchor bounds, direction and modifier go through unchanged, along with the saved changed flags
 * and defaults mask.
 */
package ru.evtatia.sdk.guiCompose.views.tooltip;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TooltipViewContent implements Function2 {
    public final String text;
    public final TooltipDirection direction;
    public final Rect anchorBounds;
    public final Function0<Unit> onClick;
    public final Modifier modifier;
    // 0 re-invokes the onboarding tooltip, anything else the default one
    public final int variant;
    public final int changed;
    public final int defaults;

    public TooltipViewContent(String text, Function0 onClick, Rect anchorBounds, TooltipDirection direction, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.text = text;
        this.onClick = onClick;
        this.anchorBounds = anchorBounds;
        this.direction = direction;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) flags).intValue();
                // Bit 0 is ORed into the saved changed flags before updateChangedFlags, so the
                // re-run is forced rather than skipped; changed 0 becomes 1. The defaults mask is
                // passed as stored, so parameters that took defaults on the first call take them
                // again.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TooltipsKt.TooltipOnboardingView(this.text, this.onClick, this.anchorBounds, this.direction, this.modifier, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) flags).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TooltipsKt.TooltipDefaultView(this.text, this.onClick, this.anchorBounds, this.direction, this.modifier, composer2, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
