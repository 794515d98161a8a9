/*
 * Replays an OutlinedProgressButton_yrwZFoE call with the text, modifier, loading and enabled
 * flags, color and click handler captured at construction. invoke ignores the mask it is handed
 * and rebuilds flags from changedBits with the lowest bit set.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OutlinedProgressButtonLambda implements Function2 {

    public final String text;
    public final Modifier modifier;
    public final boolean isLoading;
    public final boolean enabled;
    /**
     * Passed through as the raw long without being read.
     */
    public final long color;
    public final Function0 onClick;
    /**
     * There is no defaults mask; the replayed call takes only the changed flags.
     */
    public final int changedBits;

    public OutlinedProgressButtonLambda(String text, Modifier modifier, boolean isLoading, boolean enabled, long color, Function0 onClick, int changedBits) {
        this.text = text;
        this.modifier = modifier;
        this.isLoading = isLoading;
        this.enabled = enabled;
        this.color = color;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // A stored mask of 0b1000 becomes 0b1001 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        OutlinedProgressButtonKt.OutlinedProgressButton_yrwZFoE(this.text, this.modifier, this.isLoading, this.enabled, this.color, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
