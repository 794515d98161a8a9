/*
 * Re-runs VerticalButton with the arguments of an earlier call when the composer restarts that
 * call's scope. Every field is captured at construction and passed back unchanged, except the
 * change mask, which is adjusted first.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VerticalButtonLambda implements Function2 {
    public final String text;
    public final Painter icon;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Packed color values are kept as longs so they are passed back without boxing.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final float borderWidth;
    public final Color borderColor;
    public final Function0 onClick;
    /**
     * The change mask of the earlier call, which is combined with 1 before reuse.
     */
    public final int changedFlags;
    /**
     * The default mask of the earlier call, passed back as is so that parameters left at their
     * defaults stay defaulted.
     */
    public final int defaultFlags;

    public VerticalButtonLambda(String text, Painter icon, Modifier modifier, boolean enabled, long backgroundColor,
            long contentColor, float borderWidth, Color borderColor, Function0 onClick, int changedFlags,
            int defaultFlags) {
        this.text = text;
        this.icon = icon;
        this.modifier = modifier;
        this.enabled = enabled;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The incoming change mask is read and ignored, and the stored mask decides instead.
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Recompose the button with its original arguments
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The composer passed to this invocation is handed on, together with the stored arguments
        // in VerticalButton's parameter order.
        VerticalButtonKt.VerticalButton_OTiB5Mo(text, icon, modifier, enabled, backgroundColor, contentColor,
                borderWidth, borderColor, onClick, composer, updateChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
