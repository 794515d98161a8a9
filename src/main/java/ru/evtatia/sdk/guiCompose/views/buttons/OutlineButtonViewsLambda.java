/*
 * Restarts one of five loading-capable button views, using arguments captured at construction.
 * invoke switches on variant, unboxes and ignores the caller's mask, rebuilds flags from
 * changedBits with the lowest bit set, and forwards defaultBits unchanged. Every branch passes the
 * same six stored values, isLoading included, in the same order.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for the outline, secondary, primary and tertiary buttons; {@code variant} selects the view to restart.
 */
public final class OutlineButtonViewsLambda implements Function2 {

    /**
     * Variant 0 is OutlineButtonView, 1 SecondaryButtonView, 2 PrimaryButtonView, 3
     * PrimaryButtonInverseView, and any other value, negatives included, TertiaryButtonView.
     */
    public final int variant;
    public final String text;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Forwarded after enabled and before onClick to every view this class restarts.
     */
    public final boolean isLoading;
    public final Function0 onClick;
    public final int changedBits;
    /**
     * Defaults mask of the first call, passed last in every branch.
     */
    public final int defaultBits;

    public OutlineButtonViewsLambda(String text, Modifier modifier, boolean enabled, boolean isLoading, Function0 onClick, int changedBits, int defaultBits, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.isLoading = isLoading;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object result;
        int variant = this.variant;
        int changedBits = this.changedBits;
        Function0 onClick = this.onClick;
        boolean isLoading = this.isLoading;
        boolean enabled = this.enabled;
        String text = this.text;
        Modifier modifier = this.modifier;
        int updateChangedFlags;
        // Each case returns directly, so no case falls through to the next.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // ORing in 1 turns, for example, a stored 0b110 into 0b111 before
                // updateChangedFlags.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ButtonsKt.OutlineButtonView(text, modifier, enabled, isLoading, onClick, composer, updateChangedFlags, this.defaultBits);
                result = Unit.INSTANCE;
                return result;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ButtonsKt.SecondaryButtonView(text, modifier, enabled, isLoading, onClick, composer, updateChangedFlags, this.defaultBits);
                result = Unit.INSTANCE;
                return result;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ButtonsKt.PrimaryButtonView(text, modifier, enabled, isLoading, onClick, composer, updateChangedFlags, this.defaultBits);
                result = Unit.INSTANCE;
                return result;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ButtonsKt.PrimaryButtonInverseView(text, modifier, enabled, isLoading, onClick, composer, updateChangedFlags, this.defaultBits);
                result = Unit.INSTANCE;
                return result;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ButtonsKt.TertiaryButtonView(text, modifier, enabled, isLoading, onClick, composer, updateChangedFlags, this.defaultBits);
                result = Unit.INSTANCE;
                return result;
            }
        }
    }
}
