/*
 * Re-invokes ChipIconView_md9il_k with the captured icon, text, enabled state, four colors and
 * click handler, passing the Composer it is given. The integer argument of invoke is read and
 * discarded. It differs from ChipIconLambda in taking no ripple type and in carrying extraFlags.
 * extraFlags reaches the composable unchanged, while changedFlags gets bit 0 set and is
 * normalized.
 */
package ru.evtatia.sdk.guiCompose.views.chips;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipIconViewLambda implements Function2 {
    public final Painter icon;
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    /**
     * These are four consecutive long colors, so keep constructor, field and call order aligned,
     * because a swapped pair still compiles.
     */
    public final long rippleColor;
    public final Function0 onClick;
    public final int changedFlags;
    public final int extraFlags;

    public ChipIconViewLambda(Painter icon, Modifier modifier, String text, boolean enabled, long backgroundColor, long contentColor, long borderColor, long rippleColor, Function0 onClick, int changedFlags, int extraFlags) {
        this.icon = icon;
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.rippleColor = rippleColor;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        ((Integer) flags).intValue();
        // Value is unused; the read only makes sure ChipsKt is initialized.
        float chipSize = ChipsKt.chipSize;
        // For example, changedFlags 6 becomes 7 here before updateChangedFlags runs, and
        // extraFlags is not altered.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ChipsKt.ChipIconView_md9il_k(this.icon, this.modifier, this.text, this.enabled, this.backgroundColor, this.contentColor, this.borderColor, this.rippleColor, this.onClick, composer, updateChangedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
