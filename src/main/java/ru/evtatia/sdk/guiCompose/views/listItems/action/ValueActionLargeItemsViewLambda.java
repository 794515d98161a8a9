/*
 * Keeps the arguments of one large value list item, with a subtitle, a value and an icon shape,
 * and replays the call with the Composer passed to invoke. The variant chooses one of four views,
 * two in ActionLargeItemsKt and two in BonusLargeItemsKt, each taking twelve arguments plus a
 * Composer and three masks. Fields are final, so every call repeats the same values.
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
import ru.evtatia.sdk.guiCompose.views.listItems.bonus.BonusLargeItemsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final class ValueActionLargeItemsViewLambda implements Function2 {
    public final String title;
    /**
     * title, subtitle and value are all Strings in separate slots, so changing their order still
     * compiles but puts each text in the wrong place in the view.
     */
    public final String subtitle;
    public final Modifier modifier;
    public final TextType textType;
    public final String value;
    public final Painter icon;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final IconShapeType iconShapeType;
    public final Function0 onClick;
    /**
     * The twelve forwarded arguments come with two change masks; defaults travels alongside them
     * unchanged.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;
    // Selects which item view is recomposed
    public final int variant;

    /**
     * Stores every value without validation; nulls and any int variant are kept as given.
     */
    public ValueActionLargeItemsViewLambda(String title, String subtitle, Modifier modifier, TextType textType,
            String value, Painter icon, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag,
            IconShapeType iconShapeType, Function0 onClick, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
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
        // Setting the lowest bit marks the call as forced so Compose will not skip the view; for
        // changed = 2 the value passed in is 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second mask receives no force bit and is only run through updateChangedFlags.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int i = this.variant;
        // Numbering follows ValueActionItemsViewLambda: 0 fade action, 1 primary action, 2 primary
        // bonus, and anything else fade bonus, so a variant picks the same style in the small and
        // large value lambdas.
        switch (i) {
            case 0:
                ActionLargeItemsKt.ItemValueFadeActionLargeView(this.title, this.subtitle, this.modifier, this.textType, this.value, this.icon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            case 1:
                ActionLargeItemsKt.ItemValuePrimaryActionLargeView(this.title, this.subtitle, this.modifier, this.textType, this.value, this.icon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            case 2:
                BonusLargeItemsKt.ItemValuePrimaryBonusLargeView(this.title, this.subtitle, this.modifier, this.textType, this.value, this.icon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            // Any variant outside 0 to 2, such as 3 or a negative number, lands here and draws
            // ItemValueFadeBonusLargeView.
            default:
                BonusLargeItemsKt.ItemValueFadeBonusLargeView(this.title, this.subtitle, this.modifier, this.textType, this.value, this.icon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
