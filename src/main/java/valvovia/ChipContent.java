/*
 * Holds every Material 3 suggestion chip argument captured at construction, and draws the chip
 * when invoked with a Composer. mode picks the variant: 0 draws a plain SuggestionChip, and any
 * other value draws an ElevatedSuggestionChip with the same stored arguments. The integer second
 * argument is unboxed and ignored.
 */
package valvovia;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipContent implements Function2 {
    public final int mode;
    public final Function0 onClick;
    public final Function2 content;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 icon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    /**
     * Bit masks handed to the chip call. The first is adjusted on each invoke, and the second
     * passes through as stored.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public ChipContent(Function0 onClick, Function2 content, Modifier modifier, boolean enabled, Function2 icon, Shape shape, ChipColors chipColors, ChipElevation chipElevation, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, int changedFlags, int changedFlags2, int mode) {
        this.mode = mode;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.icon = icon;
        this.shape = shape;
        this.colors = chipColors;
        this.elevation = chipElevation;
        this.border = borderStroke;
        this.interactionSource = mutableInteractionSource;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int currentMode = this.mode;
        int changed = this.changedFlags;
        // Only 0 is tested; negative or larger values all fall to the elevated chip.
        switch (currentMode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                float chipDimension = ChipKt.a;
                // Bit 0 is set in the first mask before updateChangedFlags normalises it, the same
                // handling the elevated branch applies. The Composer given to invoke is passed
                // straight through.
                ChipKt.SuggestionChip(this.onClick, this.content, this.modifier, this.enabled, this.icon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changedFlags2);
                return Unit.INSTANCE;
            default:
                Composer elevatedComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                float elevatedChipDimension = ChipKt.a;
                // The argument order matches the plain chip, so one ChipContent can draw either
                // variant by mode alone.
                ChipKt.ElevatedSuggestionChip(this.onClick, this.content, this.modifier, this.enabled, this.icon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, elevatedComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
