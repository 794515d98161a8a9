/*
 * Restarts one of three bubble views, using the overloads that take an AnnotatedString, so styled
 * text is kept on restart. invoke ignores the mask it receives, rebuilds flags from changedBits,
 * and passes defaultBits through unchanged. Its variant numbering matches the plain-text callback:
 * 0 is outcome, 1 is default, and anything else is income.
 */
package ru.evtatia.sdk.guiCompose.views.bubbles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for the annotated-text bubble views; {@code variant} selects the view to restart.
 */
public final class BubbleViewsLambda implements Function2 {

    public final int variant;
    public final AnnotatedString text;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function1 onClick;
    public final int changedBits;
    /**
     * Defaults mask of the first call, passed as the last argument of whichever view runs.
     */
    public final int defaultBits;

    /**
     * Unlike the String callback, text comes first here and variant comes last.
     */
    public BubbleViewsLambda(AnnotatedString text, Modifier modifier, boolean enabled, Function1 onClick, int changedBits, int defaultBits, int variant) {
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
        int updateChangedFlags;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Every value other than 0 or 1, including negatives, falls to BubbleIncomeView.
        switch (this.variant) {
            case 0: {
                AnnotatedString text = this.text;
                Modifier modifier = this.modifier;
                boolean enabled = this.enabled;
                Function1 onClick = this.onClick;
                // ORs in the forced-update bit; for example, stored bits 0b10 become 0b11 before
                // updateChangedFlags.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                BubblesKt.BubbleOutcomeView(text, modifier, enabled, onClick, composer, updateChangedFlags, this.defaultBits);
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                AnnotatedString text = this.text;
                Modifier modifier = this.modifier;
                boolean enabled = this.enabled;
                Function1 onClick = this.onClick;
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                BubblesKt.BubbleDefaultView(text, modifier, enabled, onClick, composer, updateChangedFlags, this.defaultBits);
                result = Unit.INSTANCE;
                break;
            }
            default: {
                AnnotatedString text = this.text;
                Modifier modifier = this.modifier;
                boolean enabled = this.enabled;
                Function1 onClick = this.onClick;
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                BubblesKt.BubbleIncomeView(text, modifier, enabled, onClick, composer, updateChangedFlags, this.defaultBits);
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
