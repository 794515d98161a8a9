/*
 * Holds the arguments of a composable call so that it can be replayed later with a fresh Composer.
 * A constructor picks kind and fills the shared fields. invoke switches on kind and hands those
 * fields, in the order each target expects, to one of four functions: recomposeFormSelectView in
 * this package, FormSelectView_FHprtrg, ItemCopyView_fWhpE4E or ItemLinkView_fWhpE4E.
 */
package ru.evtatia.sdk.auth.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemCopyViewKt;
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemLinkViewKt;

// Restart lambda shared by several composables; kind selects which one is recomposed.
public final class ComposeDispatchLambda implements Function2 {
    /**
     * Only the nine-argument constructor takes this from the caller, so any int is possible; 0, 1
     * and 2 each have their own branch and every other value reaches ItemLinkView_fWhpE4E.
     */
    public final int kind;
    public final Modifier modifier;
    public final String primaryText;
    public final String secondaryText;
    public final boolean enabled;
    public final long tintColor;
    public final Function0 onClick;
    public final int changedFlags;
    public final int stateFlags;

    /**
     * Sets kind to 0; Java picks this overload over the kind 1 constructor because the Modifier
     * comes first.
     */
    public ComposeDispatchLambda(
        Modifier modifier,
        String phoneNumber,
        String termsText,
        boolean enabled,
        long tintColor,
        Function0 onClick,
        int i,
        int i2
    ) {
        kind = 0;
        this.modifier = modifier;
        primaryText = phoneNumber;
        secondaryText = termsText;
        this.enabled = enabled;
        this.tintColor = tintColor;
        this.onClick = onClick;
        changedFlags = i;
        stateFlags = i2;
    }

    /**
     * Here tintColor comes before enabled, which matches the argument order used by the kind 2 and
     * default branches.
     */
    public ComposeDispatchLambda(
        String phoneNumber,
        String termsText,
        Modifier modifier,
        long tintColor,
        boolean enabled,
        Function0 onClick,
        int i,
        int i2,
        int kind
    ) {
        this.kind = kind;
        primaryText = phoneNumber ;
        secondaryText = termsText;
        this.modifier = modifier;
        this.tintColor = tintColor;
        this.enabled = enabled;
        this.onClick = onClick;
        changedFlags = i;
        stateFlags = i2;
    }

    /**
     * Sets kind to 1; the overload is chosen when the strings come first, then the Modifier, then
     * the boolean before the long.
     */
    public ComposeDispatchLambda(
        String label,
        String error,
        Modifier modifier,
        boolean enabled,
        long tintColor,
        Function0 onClick,
        int i,
        int i2
    ) {
        kind = 1;
        primaryText = label;
        secondaryText = error;
        this.modifier = modifier;
        this.enabled = enabled;
        this.tintColor = tintColor;
        this.onClick = onClick;
        changedFlags = i;
        stateFlags = i2;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                // Forwards the stored mask untouched and returns the helper's own result instead
                // of Unit.
                return FormSelectViewKt.recomposeFormSelectView(modifier, primaryText, secondaryText, enabled, tintColor, onClick, changedFlags, stateFlags, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                Composer c = ((Composer) p1);
                ((Integer) p2).intValue();
                // Sets bit 0 of the stored mask and normalizes it, so a stored 6 is passed on as
                // updateChangedFlags(7). Unboxing p2 still throws if it is not an Integer.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ru.evtatia.sdk.guiCompose.views.form.FormSelectViewKt.FormSelectView_FHprtrg(primaryText, secondaryText, modifier, enabled, tintColor, onClick, c, updatedFlags, stateFlags);
                return Unit.INSTANCE;
            case 2:
                Composer c2 = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ItemCopyViewKt.ItemCopyView_fWhpE4E(primaryText, secondaryText, modifier, tintColor, enabled, onClick, c2, updatedFlags2, stateFlags);
                return Unit.INSTANCE;
            // Catches kind 3 and any other value not listed above.
            default:
                Composer c3 = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ItemLinkViewKt.ItemLinkView_fWhpE4E(primaryText, secondaryText, modifier, tintColor, enabled, onClick, c3, updatedFlags3, stateFlags);
                return Unit.INSTANCE;
        }
    }
}
