/*
 * Stores every argument of one list-item composable call and replays it with the Composer passed
 * to invoke. The integer variant picks one of eight views, four in ActionItemsKt and four in
 * BonusItemsKt, all taking the same eleven item arguments plus a Composer and three int masks. All
 * fields are final, so repeated calls forward identical values and only the Composer changes
 * between calls.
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

public final class ActionItemsViewLambda implements Function2 {
    /**
     * Fields from title through onClick are passed by position, in this order, to whichever view
     * the variant selects; the four booleans share a type, so swapping their order would still
     * compile but hand each view the wrong flag.
     */
    public final String title;
    public final Modifier modifier;
    public final TextType textType;
    public final Painter leftIcon;
    public final Painter rightIcon;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final IconShapeType iconShapeType;
    public final Function0 onClick;
    /**
     * changed and changed1 are Compose change bitmasks for the forwarded arguments; the eleven
     * arguments here travel with two masks, while the ten-argument custom and value lambdas below
     * carry only one.
     */
    public final int changed;
    public final int changed1;
    /**
     * defaults reaches the target view unchanged and, unlike the two changed masks, is not run
     * through updateChangedFlags.
     */
    public final int defaults;
    // Selects which item view is recomposed
    public final int variant;

    /**
     * Stores the values without any checks, so a null title or painter, or an out-of-range
     * variant, is accepted here and only matters once invoke calls a view.
     */
    public ActionItemsViewLambda(String title, Modifier modifier, TextType textType, Painter leftIcon, Painter rightIcon,
            boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, IconShapeType iconShapeType,
            Function0 onClick, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
        this.title = title;
        this.modifier = modifier;
        this.textType = textType;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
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
        // OR-ing 1 sets the lowest bit of the first mask, which Compose reads as a forced call so
        // the view does not skip even if its arguments look unchanged; with changed = 0 the value
        // handed to updateChangedFlags is 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The forcing bit is added only to the first mask; changed1 is updated as stored.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int i = this.variant;
        // Variants 0 to 3 reach ActionItemsKt and 4 to 6 reach BonusItemsKt; there is no range
        // check, so 7, -1 or any other value takes the default branch.
        switch (i) {
            case 0:
                ActionItemsKt.ItemVectorActionView(this.title, this.modifier, this.textType, this.leftIcon, this.rightIcon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            case 1:
                ActionItemsKt.ItemVectorFadeActionView(this.title, this.modifier, this.textType, this.leftIcon, this.rightIcon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            case 2:
                ActionItemsKt.ItemImageActionView(this.title, this.modifier, this.textType, this.leftIcon, this.rightIcon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            case 3:
                ActionItemsKt.ItemVectorPrimaryActionView(this.title, this.modifier, this.textType, this.leftIcon, this.rightIcon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            case 4:
                BonusItemsKt.ItemImageBonusView(this.title, this.modifier, this.textType, this.leftIcon, this.rightIcon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            case 5:
                BonusItemsKt.ItemVectorBonusView(this.title, this.modifier, this.textType, this.leftIcon, this.rightIcon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            case 6:
                BonusItemsKt.ItemVectorPrimaryBonusView(this.title, this.modifier, this.textType, this.leftIcon, this.rightIcon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            // ItemVectorFadeBonusView is drawn for every variant the cases above do not match,
            // including unexpected values.
            default:
                BonusItemsKt.ItemVectorFadeBonusView(this.title, this.modifier, this.textType, this.leftIcon, this.rightIcon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
