/*
 * Stores the arguments of one of three composables that each take a text, a Modifier and a
 * boolean, and replays that call when invoked with a Composer. Kind 0 forwards to
 * recomposeValidateTextView in this package, kind 1 goes to IconValueView, and every other value
 * goes to ItemListBulletTextView.
 */
package ru.evtatia.sdk.auth.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.icons.IconViewsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemListViewKt;

// Restart lambda shared by several text composables; kind selects which one is recomposed.
public final class ComposeTextLambda implements Function2 {
    /**
     * The five-argument constructor sets this to 0. The six-argument one copies whatever the
     * caller passes, and any value other than 0 or 1 selects the bullet text branch.
     */
    public final int kind;
    public final String text;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changedFlags;
    public final int stateFlags;

    /**
     * Its parameter order (text, enabled, modifier) matches the argument order of the kind 0 call
     * in invoke.
     */
    public ComposeTextLambda(String text, boolean enabled, Modifier modifier, int changedFlags, int stateFlags) {
        kind = 0;
        this.text = text;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.stateFlags = stateFlags;
    }

    public ComposeTextLambda(String text, Modifier modifier, boolean enabled, int changedFlags, int stateFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.stateFlags = stateFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                // Passes changedFlags through untouched and returns the helper's result rather
                // than Unit.
                return ValidateTextViewKt.recomposeValidateTextView(text, enabled, modifier, changedFlags, stateFlags, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                // Bit 0 is set before normalizing, so a stored 0 reaches IconValueView as
                // updateChangedFlags(1).
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                IconViewsKt.IconValueView(text, modifier, enabled, c, updatedFlags, stateFlags);
                return Unit.INSTANCE;
            default:
                Composer c2 = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ItemListViewKt.ItemListBulletTextView(text, modifier, enabled, c2, updatedFlags2, stateFlags);
                return Unit.INSTANCE;
        }
    }
}
