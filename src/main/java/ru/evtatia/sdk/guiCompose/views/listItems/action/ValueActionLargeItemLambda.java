/*
 * Keeps the arguments of one large list item that shows a String value, and repeats the call when
 * Compose invokes it with a Composer. Variant 0 calls ActionLargeItemsKt.ItemValueActionLargeView,
 * and every other variant calls BonusLargeItemsKt.ItemValueBonusLargeView. Both get the same
 * fifteen stored arguments. The only difference from the custom-content lambda in the same package
 * is that a String value takes the place of a composable slot.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.action;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.listItems.bonus.BonusLargeItemsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final class ValueActionLargeItemLambda implements Function2 {
    /**
     * Chooses between the action and bonus targets inside invoke. It is set from the last
     * constructor argument.
     */
    public final int variant;
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final TextType textType;
    /**
     * Text handed straight to the target. This class does not read it, so null or empty strings
     * reach the view as given.
     */
    public final String value;
    public final Painter painter;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final Function0 onClick;
    /**
     * Raw changed-flag words as captured at construction. The normalised forms are rebuilt on
     * every invoke, and these stored values are never modified.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    public ValueActionLargeItemLambda(String title, String subtitle, Modifier modifier, TextType textType, String value, Painter painter, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, Function0 onClick, int changed, int changed1, int defaultFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.textType = textType;
        this.value = value;
        this.painter = painter;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 marks the call as forced, so Compose runs the target even if its inputs
        // look unchanged. changed1 is normalised without that bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Example: variant 0 goes to ItemValueActionLargeView, while 4 falls through to
        // ItemValueBonusLargeView.
        switch (variant) {
            case 0:
                ActionLargeItemsKt.ItemValueActionLargeView(this.title, this.subtitle, this.modifier, this.textType, this.value, this.painter, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
                break;
            default:
                BonusLargeItemsKt.ItemValueBonusLargeView(this.title, this.subtitle, this.modifier, this.textType, this.value, this.painter, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
                break;
        }
        // The same Unit singleton is returned on every invoke, whichever branch ran.
        return Unit.INSTANCE;
    }
}
