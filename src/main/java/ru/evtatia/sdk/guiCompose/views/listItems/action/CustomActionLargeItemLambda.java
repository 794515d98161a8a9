/*
 * Stores every argument of one call to a large list item with custom content, and repeats that
 * call each time Compose invokes it with a Composer. The variant field chooses the target when
 * invoke runs. 0 renders ActionLargeItemsKt.ItemCustomActionLargeView, and any other value renders
 * BonusLargeItemsKt.ItemCustomBonusLargeView. Both targets get the same fifteen arguments in the
 * same order. All fields are final, so every invoke repeats an identical call built from the
 * constructor values.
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

public final class CustomActionLargeItemLambda implements Function2 {
    /**
     * Read only by invoke to pick the target. It is the last constructor argument even though it
     * is declared as the first field.
     */
    public final int variant;
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final TextType textType;
    /**
     * A composable slot handed to the target unchanged. This class never calls it itself.
     */
    public final Function2 content;
    public final Painter painter;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final Function0 onClick;
    /**
     * Changed-flag words for the first and second groups of parameters. invoke passes both through
     * RecomposeScopeImplKt.updateChangedFlags, and only changed gets bit 0 set before that.
     */
    public final int changed;
    public final int changed1;
    /**
     * Passed on untouched as the defaults bitmask of the target call.
     */
    public final int defaultFlags;

    /**
     * No argument is checked or copied. References such as modifier, content and onClick are kept
     * as given.
     */
    public CustomActionLargeItemLambda(String title, String subtitle, Modifier modifier, TextType textType, Function2 content, Painter painter, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, Function0 onClick, int changed, int changed1, int defaultFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.textType = textType;
        this.content = content;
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
        // OR-ing 1 sets bit 0 of the first flag word, the force bit in Compose's changed-flag
        // convention, so the repeated call is not skipped as unchanged. For example, a stored
        // changed of 6 becomes 7 before normalising.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Only 0 is matched. Variant 1, 2 or -1 all fall to the default branch and draw the bonus
        // view instead of the action view.
        switch (variant) {
            case 0:
                ActionLargeItemsKt.ItemCustomActionLargeView(this.title, this.subtitle, this.modifier, this.textType, this.content, this.painter, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
                break;
            default:
                BonusLargeItemsKt.ItemCustomBonusLargeView(this.title, this.subtitle, this.modifier, this.textType, this.content, this.painter, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
                break;
        }
        // invoke has no other result. The drawing happens as a side effect on the given Composer.
        return Unit.INSTANCE;
    }
}
