/*
 * Saves the arguments of one custom-content list-item call and replays it with the Composer passed
 * to invoke. Variant 0 sends the ten item arguments to ActionItemsKt.ItemCustomActionView, and
 * every other value sends them to BonusItemsKt.ItemCustomBonusView.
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

public final class CustomActionItemViewLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final TextType textType;
    /**
     * content is itself a two-argument function that is forwarded to the view as given; invoke
     * never calls it.
     */
    public final Function2 content;
    public final Painter icon;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final Function0 onClick;
    /**
     * One change mask covers all ten forwarded arguments, so no second mask exists here.
     */
    public final int changed;
    public final int defaults;
    // Selects which item view is recomposed
    public final int variant;

    /**
     * Stores values as given with no checks; any int is accepted as variant.
     */
    public CustomActionItemViewLambda(String title, Modifier modifier, TextType textType, Function2 content, Painter icon,
            boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, Function0 onClick,
            int changed, int defaults, int variant) {
        this.variant = variant;
        this.title = title;
        this.modifier = modifier;
        this.textType = textType;
        this.content = content;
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
        // OR-ing 1 forces the replayed call to recompose rather than skip; defaults bypasses this
        // update and is forwarded as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i = this.variant;
        // Only 0 selects the action view; 1, -1 or any other number falls to the bonus view.
        switch (i) {
            case 0:
                ActionItemsKt.ItemCustomActionView(this.title, this.modifier, this.textType, this.content, this.icon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.onClick, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                BonusItemsKt.ItemCustomBonusView(this.title, this.modifier, this.textType, this.content, this.icon, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.onClick, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
