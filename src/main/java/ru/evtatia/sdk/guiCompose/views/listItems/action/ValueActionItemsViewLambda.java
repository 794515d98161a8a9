/*
 * Captures the arguments of one value list item that also carries an icon shape, then replays the
 * call with the Composer passed to invoke. The variant picks one of four views: two in
 * ActionItemsKt and two in BonusItemsKt, all taking eleven arguments plus a Composer and three
 * masks. All fields are final, so each call forwards the same values.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.action;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.bonus.BonusItemsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final class ValueActionItemsViewLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final TextType textType;
    /**
     * value sits between textType and icon, and iconShapeType comes after the four flags; the
     * calls below rely on this order.
     */
    public final String value;
    public final Painter icon;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final IconShapeType iconShapeType;
    public final Function0 onClick;
    /**
     * Two change masks accompany the eleven forwarded arguments, unlike ValueActionItemViewLambda,
     * whose ten arguments use one.
     */
    public final int changed;
    public final int changed1;
    /**
     * defaults is passed to the view as stored, without updateChangedFlags.
     */
    public final int defaults;
    // Selects which item view is recomposed
    public final int variant;

    /**
     * No checks are made on the values; an out-of-range variant is accepted and handled only by
     * the switch's default branch.
     */
    public ValueActionItemsViewLambda(String title, Modifier modifier, TextType textType, String value, Painter icon,
            boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, IconShapeType iconShapeType,
            Function0 onClick, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
        this.title = title;
        this.modifier = modifier;
        this.textType = textType;
        this.value = value;
        this.icon = icon;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.iconShapeType = iconShapeType;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the force bit on the first mask so the replayed view recomposes; with
        // changed = 0 the value passed in is 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // changed1 is updated without the force bit, which goes only into the first mask.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int i = this.variant;
        // Variant 0 is the fade action view and 1 the primary action view, while 2 is the primary
        // bonus view; fade and primary swap order between the action and bonus pairs.
        switch (i) {
            case 0:
                ActionItemsKt.ItemValueFadeActionView(this.title, this.modifier, this.textType, this.value, this.icon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            case 1:
                ActionItemsKt.ItemValuePrimaryActionView(this.title, this.modifier, this.textType, this.value, this.icon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            case 2:
                BonusItemsKt.ItemValuePrimaryBonusView(this.title, this.modifier, this.textType, this.value, this.icon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            // Every variant other than 0, 1 or 2, for example 3 or -1, draws
            // ItemValueFadeBonusView.
            default:
                BonusItemsKt.ItemValueFadeBonusView(this.title, this.modifier, this.textType, this.value, this.icon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
