/*
 * Repeats a single-line text call for a list item. Variant 0 renders
 * ListItemsCommonKt.ListItemTitleText__trzp_w, and any other variant renders
 * ListItemSubtitleText__trzp_w. Both get the same text, modifier, TextType, Color, two booleans,
 * one changed word and the defaults mask. Unlike the larger item lambdas, it carries a single
 * changed word and computes it once before the switch.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemTextLambda implements Function2 {
    public final int variant;
    public final String text;
    public final Modifier modifier;
    public final TextType textType;
    /**
     * A boxed Color passed to the target as is. It can be null only if the target accepts that.
     */
    public final Color color;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changed;
    /**
     * Defaults bitmask forwarded unchanged to whichever text composable is chosen.
     */
    public final int defaultFlags;

    /**
     * Constructor arguments are stored without checks. The text is kept by reference.
     */
    public ListItemTextLambda(String text, Modifier modifier, TextType textType, Color color, boolean firstFlag, boolean secondFlag, int changed, int defaultFlags, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.textType = textType;
        this.color = color;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Reading the property makes sure ListItemsCommonKt is initialized
        float rightElementWidthPercent = ListItemsCommonKt.getRightElementWidthPercent();
        // Bit 0 forces the target to run when this lambda is invoked. For example, a stored
        // changed of 0 becomes 1 before normalising.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Example: variant 0 gives the title text style, while 1 or any other value gives the
        // subtitle style.
        switch (variant) {
            case 0:
                ListItemsCommonKt.ListItemTitleText__trzp_w(this.text, this.modifier, this.textType, this.color, this.firstFlag, this.secondFlag, composer, updateChangedFlags, this.defaultFlags);
                break;
            default:
                ListItemsCommonKt.ListItemSubtitleText__trzp_w(this.text, this.modifier, this.textType, this.color, this.firstFlag, this.secondFlag, composer, updateChangedFlags, this.defaultFlags);
                break;
        }
        // Unit.INSTANCE is the only result. The text is emitted through the Composer.
        return Unit.INSTANCE;
    }
}
