/*
 * Repeats a call to a right-side list item element with a stored Modifier and boolean. Variant 0
 * draws ListItemsRightElementsKt.BonusRightElement, and any other variant draws
 * ActionRightElement, both with the same changed word and bit 0 forced on.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemRightElementLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final boolean flag;
    /**
     * The single changed-flag word. The larger item lambdas carry two words, but these elements
     * take only three parameters.
     */
    public final int changed;

    /**
     * variant is again the last argument, and nothing is validated.
     */
    public ListItemRightElementLambda(Modifier modifier, boolean flag, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.flag = flag;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Copies the fields into locals before the switch. Both branches then share the same three
        // values and the same normalised flags.
        int variant = this.variant;
        int changed = this.changed;
        boolean flag = this.flag;
        Modifier modifier = this.modifier;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Reading the field makes sure ListItemsRightElementsKt is initialized
        int initMarker = ListItemsRightElementsKt.initMarker;
        // Example: variant 0 gives the bonus element. Variants 1 and 9 both give the action
        // element.
        switch (variant) {
            case 0:
                // The flag word is rebuilt inside each branch, not once before the switch. Both
                // results are equal.
                ListItemsRightElementsKt.BonusRightElement(modifier, flag, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            default:
                ListItemsRightElementsKt.ActionRightElement(modifier, flag, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
