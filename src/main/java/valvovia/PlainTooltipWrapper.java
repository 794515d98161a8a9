/*
 * Captures every argument of a plain tooltip call so it can be replayed as a function of a
 * Composer and a changed Integer. Kind 0 replays TooltipKt.PlainTooltip_m9Er_Xc and any other kind
 * replays Tooltip_androidKt.PlainTooltip, with the same arguments in the same order. Both forward
 * defaultFlags unchanged and changedFlags with its lowest bit set, and return Unit.
 */
package valvovia;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.material3.Tooltip_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlainTooltipWrapper implements Function2 {
    public final int kind;
    public final TooltipScope scope;
    public final Modifier modifier;
    /**
     * caretSize, contentColor and containerColor are raw long values passed straight through; the
     * wrapper never interprets them.
     */
    public final long caretSize;
    public final float maxWidth;
    public final Shape shape;
    public final long contentColor;
    public final long containerColor;
    public final float tonalElevation;
    public final float shadowElevation;
    public final Function2 content;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * kind comes last, and every argument is stored as given, without any checks.
     */
    public PlainTooltipWrapper(TooltipScope tooltipScope, Modifier modifier, long caretSize, float maxWidth, Shape shape, long contentColor, long containerColor, float tonalElevation, float shadowElevation, Function2 content, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.scope = tooltipScope;
        this.modifier = modifier;
        this.caretSize = caretSize;
        this.maxWidth = maxWidth;
        this.shape = shape;
        this.contentColor = contentColor;
        this.containerColor = containerColor;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                float f = TooltipKt.a;
                TooltipKt.PlainTooltip_m9Er_Xc(this.scope, this.modifier, this.caretSize, this.maxWidth, this.shape, this.contentColor, this.containerColor, this.tonalElevation, this.shadowElevation, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                break;
            default:
                Tooltip_androidKt.PlainTooltip(this.scope, this.modifier, this.caretSize, this.maxWidth, this.shape, this.contentColor, this.containerColor, this.tonalElevation, this.shadowElevation, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
