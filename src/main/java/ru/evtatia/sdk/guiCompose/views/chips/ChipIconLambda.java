/*
 * Re-invokes ChipIcon_md9il_k with the icon, text, enabled state, colors, ripple type and click
 * handler captured at construction, using the Composer passed to invoke. The integer argument of
 * invoke is unboxed and dropped, so the flags sent on come from changedFlags alone. Unlike
 * ChipIconViewLambda, it carries a RippleType and has no second flags value.
 */
package ru.evtatia.sdk.guiCompose.views.chips;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.theme.RippleType;

public final class ChipIconLambda implements Function2 {
    public final Painter icon;
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final long rippleColor;
    public final RippleType rippleType;
    /**
     * Stored only to be handed to the composable; invoke never calls it.
     */
    public final Function0 onClick;
    /**
     * The only flags value here. invoke turns it into changedFlags | 1 and normalizes that with
     * updateChangedFlags, so 0 becomes 1 before the runtime adjusts it.
     */
    public final int changedFlags;

    public ChipIconLambda(Painter icon, Modifier modifier, String text, boolean enabled, long backgroundColor, long contentColor, long borderColor, long rippleColor, RippleType rippleType, Function0 onClick, int changedFlags) {
        this.icon = icon;
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.rippleColor = rippleColor;
        this.rippleType = rippleType;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Integer) flags).intValue();
        // Value is unused; the read only makes sure ChipsKt is initialized.
        float chipSize = ChipsKt.chipSize;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Argument order must match ChipIcon_md9il_k exactly. Four neighbouring colors share the
        // long type, so a swapped pair would still compile.
        ChipsKt.ChipIcon_md9il_k(this.icon, this.modifier, this.text, this.enabled, this.backgroundColor, this.contentColor, this.borderColor, this.rippleColor, this.rippleType, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
