/*
 * Restarts one of three plain-text bubble views using arguments captured at construction. invoke
 * unboxes and ignores the mask it receives, and rebuilds flags from changedBits. defaultBits is
 * handed through untouched, so the restarted view gets the same defaults mask as the first call.
 * Only the composer comes from the caller; every other input is fixed when the object is built.
 */
package ru.evtatia.sdk.guiCompose.views.bubbles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for the plain-text bubble views; {@code variant} selects the view to restart.
 */
public final class BubbleStringViewsLambda implements Function2 {

    public final int variant;
    public final String title;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function1 onClick;
    /**
     * Changed mask of the first call, reused on every restart.
     */
    public final int changedBits;
    /**
     * Passed unchanged as the final argument in every branch.
     */
    public final int defaultBits;

    /**
     * The parameter order differs from the field order: both masks and the variant come first, and
     * title follows modifier.
     */
    public BubbleStringViewsLambda(int changedBits, int defaultBits, int variant, Modifier modifier, String title, Function1 onClick, boolean enabled) {
        this.variant = variant;
        this.title = title;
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
        // Variant 0 restarts BubbleOutcomeView and 1 restarts BubbleDefaultView. Every other
        // value, negatives included, restarts BubbleIncomeView.
        switch (this.variant) {
            case 0: {
                String title = this.title;
                Modifier modifier = this.modifier;
                boolean enabled = this.enabled;
                Function1 onClick = this.onClick;
                // Sets the forced-update bit before normalizing; a stored mask of 0 becomes 1.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                BubblesKt.BubbleOutcomeView(title, modifier, enabled, onClick, composer, updateChangedFlags, this.defaultBits);
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                String title = this.title;
                Modifier modifier = this.modifier;
                boolean enabled = this.enabled;
                Function1 onClick = this.onClick;
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                BubblesKt.BubbleDefaultView(title, modifier, enabled, onClick, composer, updateChangedFlags, this.defaultBits);
                result = Unit.INSTANCE;
                break;
            }
            default: {
                String title = this.title;
                Modifier modifier = this.modifier;
                boolean enabled = this.enabled;
                Function1 onClick = this.onClick;
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                BubblesKt.BubbleIncomeView(title, modifier, enabled, onClick, composer, updateChangedFlags, this.defaultBits);
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
