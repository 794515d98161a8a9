/*
 * Holds the arguments of one list-item call that shows a String value and replays the call with
 * the Composer passed to invoke. Variant 0 selects ActionItemsKt.ItemValueActionView and every
 * other value selects BonusItemsKt.ItemValueBonusView, both taking the same ten arguments, a
 * Composer and two int masks.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.action;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.listItems.bonus.BonusItemsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final class ValueActionItemViewLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final TextType textType;
    /**
     * value and title are both Strings placed in separate slots; the order of these fields mirrors
     * the view's parameter order and must stay that way.
     */
    public final String value;
    public final Painter icon;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final Function0 onClick;
    /**
     * A single change mask covers the ten forwarded arguments; there is no icon shape, so the
     * argument count stays at ten.
     */
    public final int changed;
    public final int defaults;
    // Selects which item view is recomposed
    public final int variant;

    /**
     * Arguments are stored unchecked; null strings reach the chosen view unchanged.
     */
    public ValueActionItemViewLambda(String title, Modifier modifier, TextType textType, String value, Painter icon,
            boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, Function0 onClick,
            int changed, int defaults, int variant) {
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
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set so Compose treats the replay as forced; for changed = 6 the value
        // passed in is 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i = this.variant;
        // Only variant 0 reaches the action view, so any other value, including negatives, draws
        // the bonus view.
        switch (i) {
            case 0:
                ActionItemsKt.ItemValueActionView(this.title, this.modifier, this.textType, this.value, this.icon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.onClick, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                BonusItemsKt.ItemValueBonusView(this.title, this.modifier, this.textType, this.value, this.icon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.onClick, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
