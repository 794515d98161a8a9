/*
 * One class repeats either of two large detail items from DetailLargeItemsKt. The variant decides
 * both the target and how the untyped content field is read. Variant 0 casts content to a
 * Function2 and calls ItemCustomDetailLargeView. Any other variant casts it to a String and calls
 * ItemValueDetailLargeView. All other arguments, including the two captions and both changed
 * words, are passed in the same positions to either target.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final class CustomOrValueDetailLargeLambda implements Function2 {
    /**
     * Besides picking the target, this decides which cast invoke applies to content. It must match
     * the type given for content at construction.
     */
    public final int variant;
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final TextType textType;
    public final String firstCaption;
    public final String secondCaption;
    // A Function2 for variant 0, a String otherwise
    public final Object content;
    public final Painter painter;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function0 onClick;
    public final int changed;
    public final int changed1;
    /**
     * Forwarded unchanged as the defaults mask to either target.
     */
    public final int defaultFlags;

    /**
     * content is taken as Object, so a wrong type is not caught here. The error appears only at
     * the cast in invoke.
     */
    public CustomOrValueDetailLargeLambda(String title, String subtitle, Modifier modifier, TextType textType, String firstCaption, String secondCaption, Object content, Painter painter, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function0 onClick, int changed, int changed1, int defaultFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.textType = textType;
        this.firstCaption = firstCaption;
        this.secondCaption = secondCaption;
        this.content = content;
        this.painter = painter;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Switches on the field directly, and each branch does its own casts and flag work.
        // Nothing is shared before the switch.
        switch (this.variant) {
            case 0:
                // Throws ClassCastException if content is not a Function2. A null content passes
                // the cast and reaches the target as null.
                Function2 function2 = (Function2) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // changed gets bit 0 for a forced call, and changed1 is normalised without it.
                // Both words are computed inline as the last call arguments.
                DetailLargeItemsKt.ItemCustomDetailLargeView(this.title, this.subtitle, this.modifier, this.textType, this.firstCaption, this.secondCaption, function2, this.painter, this.firstFlag, this.secondFlag, this.thirdFlag, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaultFlags);
                break;
            default:
                // Every variant other than 0, such as 1 or -2, treats content as a String. A
                // Function2 stored with such a variant throws ClassCastException.
                String str = (String) this.content;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                DetailLargeItemsKt.ItemValueDetailLargeView(this.title, this.subtitle, this.modifier, this.textType, this.firstCaption, this.secondCaption, str, this.painter, this.firstFlag, this.secondFlag, this.thirdFlag, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaultFlags);
                break;
        }
        // Both branches end at this return, so the result is Unit.INSTANCE either way.
        return Unit.INSTANCE;
    }
}
