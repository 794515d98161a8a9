/*
 * Replays a single BubblesKt.Bubble call. The constructor captures all seven Bubble arguments plus
 * a changed mask. invoke casts its first argument to Composer, unboxes and discards the second,
 * and calls Bubble again with the captured values. It returns Unit.INSTANCE, so the object fits
 * the Function2 shape expected from it.
 */
package ru.evtatia.sdk.guiCompose.views.bubbles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BubbleContentLambda implements Function2 {

    public final AnnotatedString text;
    public final Modifier modifier;
    public final boolean isIncoming;
    public final boolean isSelected;
    public final long textColor;
    public final long backgroundColor;
    public final Function1 onClick;
    /**
     * Changed mask from the first Bubble call. invoke uses it instead of the mask its caller
     * passes.
     */
    public final int changedBits;

    public BubbleContentLambda(AnnotatedString text, Modifier modifier, boolean isIncoming, boolean isSelected, long textColor, long backgroundColor, Function1 onClick, int changedBits) {
        this.text = text;
        this.modifier = modifier;
        this.isIncoming = isIncoming;
        this.isSelected = isSelected;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing in 1 sets the lowest bit, which the Compose runtime reads as a forced update,
        // before updateChangedFlags rebuilds the mask; for example, stored bits 0b100 become
        // 0b101.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        BubblesKt.Bubble(this.text, this.modifier, this.isIncoming, this.isSelected, this.textColor, this.backgroundColor, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
