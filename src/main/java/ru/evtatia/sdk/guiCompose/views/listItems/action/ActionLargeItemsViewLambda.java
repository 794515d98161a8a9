/*
 * Captures the arguments of one large list-item call, which adds a subtitle to the small item's
 * inputs, and replays that call with the Composer passed to invoke. The variant chooses among
 * eight views, four in ActionLargeItemsKt and four in BonusLargeItemsKt, all sharing one
 * twelve-argument list followed by a Composer and three int masks. Every field is final, so
 * repeated calls forward the same values.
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

public final class ActionLargeItemsViewLambda implements Function2 {
    /**
     * Fields from title through onClick are forwarded by position in exactly this order; subtitle
     * directly follows title, and both are Strings, so swapping them still compiles but shows the
     * texts in the wrong places.
     */
    public final String title;
    public final String subtitle;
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
     * Two change masks accompany the twelve forwarded arguments; only these two masks pass through
     * updateChangedFlags, while defaults is forwarded untouched.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;
    // Selects which item view is recomposed
    public final int variant;

    /**
     * Assigns the arguments without validation; nulls and out-of-range variants are kept as given
     * and only affect the view chosen later.
     */
    public ActionLargeItemsViewLambda(String title, String subtitle, Modifier modifier, TextType textType,
            Painter leftIcon, Painter rightIcon, boolean firstFlag, boolean secondFlag, boolean thirdFlag,
            boolean fourthFlag, IconShapeType iconShapeType, Function0 onClick, int changed, int changed1,
            int defaults, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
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
        // Setting the lowest bit marks the replayed call as forced in Compose's change mask, so
        // the view recomposes instead of skipping; for changed = 4 the value passed in becomes 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second mask covers the remaining arguments and gets no forcing bit.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int i = this.variant;
        // The numbering differs from ActionItemsViewLambda: here variant 0 is
        // ItemImageActionLargeView, whereas the small lambda maps 0 to ItemVectorActionView, so
        // the same number does not mean the same kind of view.
        switch (i) {
            case 0:
                ActionLargeItemsKt.ItemImageActionLargeView(this.title, this.subtitle, this.modifier, this.textType, this.leftIcon, this.rightIcon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            case 1:
                ActionLargeItemsKt.ItemVectorActionLargeView(this.title, this.subtitle, this.modifier, this.textType, this.leftIcon, this.rightIcon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            case 2:
                ActionLargeItemsKt.ItemVectorFadeActionLargeView(this.title, this.subtitle, this.modifier, this.textType, this.leftIcon, this.rightIcon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            case 3:
                ActionLargeItemsKt.ItemVectorPrimaryActionLargeView(this.title, this.subtitle, this.modifier, this.textType, this.leftIcon, this.rightIcon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            // Variants 4 to 6 switch to BonusLargeItemsKt, in the order vector, fade, then image.
            case 4:
                BonusLargeItemsKt.ItemVectorBonusLargeView(this.title, this.subtitle, this.modifier, this.textType, this.leftIcon, this.rightIcon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            case 5:
                BonusLargeItemsKt.ItemVectorFadeBonusLargeView(this.title, this.subtitle, this.modifier, this.textType, this.leftIcon, this.rightIcon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            case 6:
                BonusLargeItemsKt.ItemImageBonusLargeView(this.title, this.subtitle, this.modifier, this.textType, this.leftIcon, this.rightIcon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            // Any variant outside 0 to 6, negatives included, ends here and draws
            // ItemVectorPrimaryBonusLargeView.
            default:
                BonusLargeItemsKt.ItemVectorPrimaryBonusLargeView(this.title, this.subtitle, this.modifier, this.textType, this.leftIcon, this.rightIcon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
