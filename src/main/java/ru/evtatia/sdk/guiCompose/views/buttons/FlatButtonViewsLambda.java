/*
 * Restarts one of four flat button views or the stroke chip, using arguments captured at
 * construction. invoke copies the fields to locals and switches on variant. Each branch unboxes
 * and ignores the caller's mask, rebuilds flags from changedBits with the forced-update bit set,
 * and passes defaultBits unchanged. Only the composer comes from the caller, and each branch
 * returns Unit.INSTANCE directly.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.chips.ChipsKt;

/**
 * Recompose callback for the flat buttons and the stroke chip; {@code variant} selects the view to restart.
 */
public final class FlatButtonViewsLambda implements Function2 {

    /**
     * Variant 0 is FlatAlertButtonView, 1 FlatButtonInverseView, 2 FlatSecondaryButtonView, 3
     * FlatButtonView, and any other value ChipStrokeView.
     */
    public final int variant;
    public final String text;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedBits;
    /**
     * Defaults mask of the first call, forwarded as it is.
     */
    public final int defaultBits;

    /**
     * Takes the view arguments first and both masks and the variant last.
     */
    public FlatButtonViewsLambda(String text, Modifier modifier, boolean enabled, Function0 onClick, int changedBits, int defaultBits, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object result;
        int variant = this.variant;
        int changedBits = this.changedBits;
        boolean enabled = this.enabled;
        Function0 onClick = this.onClick;
        String text = this.text;
        Modifier modifier = this.modifier;
        int updateChangedFlags;
        // Each case returns on its own, so control never falls through into the next case.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // A stored mask of 0b100 becomes 0b101 before updateChangedFlags.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ButtonsKt.FlatAlertButtonView(text, modifier, enabled, onClick, composer, updateChangedFlags, this.defaultBits);
                result = Unit.INSTANCE;
                return result;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ButtonsKt.FlatButtonInverseView(text, modifier, enabled, onClick, composer, updateChangedFlags, this.defaultBits);
                result = Unit.INSTANCE;
                return result;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ButtonsKt.FlatSecondaryButtonView(text, modifier, enabled, onClick, composer, updateChangedFlags, this.defaultBits);
                result = Unit.INSTANCE;
                return result;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ButtonsKt.FlatButtonView(text, modifier, enabled, onClick, composer, updateChangedFlags, this.defaultBits);
                result = Unit.INSTANCE;
                return result;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float stroke = ChipsKt.strokeWidth;
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // ChipStrokeView comes from the chips package but shares the same text, modifier,
                // enabled and onClick signature as the flat buttons.
                ChipsKt.ChipStrokeView(text, modifier, enabled, onClick, composer, updateChangedFlags, this.defaultBits);
                result = Unit.INSTANCE;
                return result;
            }
        }
    }
}
