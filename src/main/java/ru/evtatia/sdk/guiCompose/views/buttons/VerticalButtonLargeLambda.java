/*
 * Replays a VerticalButtonLargeView_JIo3BtE call with its text, icon, modifier, enabled flag,
 * three long color values and click handler, all captured at construction. invoke ignores the
 * caller's mask, rebuilds flags from changedBits with the lowest bit set, and passes defaultBits
 * through unchanged.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VerticalButtonLargeLambda implements Function2 {

    public final String text;
    public final Painter icon;
    public final Modifier modifier;
    public final boolean enabled;
    public final long textColor;
    public final long borderColor;
    public final long backgroundColor;
    public final Function0 onClick;
    public final int changedBits;
    /**
     * Defaults mask of the first call, forwarded without change.
     */
    public final int defaultBits;

    public VerticalButtonLargeLambda(String text, Painter icon, Modifier modifier, boolean enabled, long textColor, long borderColor, long backgroundColor, Function0 onClick, int changedBits, int defaultBits) {
        this.text = text;
        this.icon = icon;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textColor = textColor;
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // A stored mask of 0b10 becomes 0b11 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // The colors are forwarded in the order text, border, background, matching the
        // constructor.
        ButtonsKt.VerticalButtonLargeView_JIo3BtE(this.text, this.icon, this.modifier, this.enabled, this.textColor, this.borderColor, this.backgroundColor, this.onClick, composer, updateChangedFlags, this.defaultBits);
        return Unit.INSTANCE;
    }
}
