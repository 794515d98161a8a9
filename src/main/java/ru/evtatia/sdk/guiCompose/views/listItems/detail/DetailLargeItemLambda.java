/*
 * Repeats one of four large detail list items from DetailLargeItemsKt with seventeen stored
 * arguments, including a subtitle and two captions. The mapping is 0 to ItemImageDetailLargeView,
 * 1 to ItemVectorDetailLargeView, 2 to ItemVectorFadeDetailLargeView, and any other value to
 * ItemVectorPrimaryDetailLargeView. This order differs from DetailItemLambda, where 0 is the fade
 * vector view and 1 the image view, so a variant number means something different in each class.
 * Flags are prepared once before the switch and shared by all four branches.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final class DetailLargeItemLambda implements Function2 {
    /**
     * Selector for the four large targets. It is the final constructor argument, and values
     * outside 0 to 2 select the primary view.
     */
    public final int variant;
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final TextType textType;
    /**
     * The two captions stay in this order in every call. Swapping them at construction swaps them
     * on screen for all variants.
     */
    public final String firstCaption;
    public final String secondCaption;
    /**
     * Both painters are forwarded in fixed positions. The chosen target decides which one it
     * draws.
     */
    public final Painter firstPainter;
    public final Painter secondPainter;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final IconShapeType iconShapeType;
    public final Function0 onClick;
    /**
     * Flag words captured once. invoke derives fresh normalised copies on each call and leaves
     * these fields untouched.
     */
    public final int changed;
    public final int changed1;
    /**
     * Forwarded as the defaults mask. Its bits refer to the target's parameters, not to this
     * class.
     */
    public final int defaultFlags;

    public DetailLargeItemLambda(String title, String subtitle, Modifier modifier, TextType textType, String firstCaption, String secondCaption, Painter firstPainter, Painter secondPainter, boolean firstFlag, boolean secondFlag, boolean thirdFlag, IconShapeType iconShapeType, Function0 onClick, int changed, int changed1, int defaultFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.textType = textType;
        this.firstCaption = firstCaption;
        this.secondCaption = secondCaption;
        this.firstPainter = firstPainter;
        this.secondPainter = secondPainter;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.iconShapeType = iconShapeType;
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
        // Bit 0 is set only on the first word to force the call. changed1 is normalised without
        // it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Example: variant 0 draws the image view, 2 the fade vector view, and 5 falls to the
        // default primary vector view.
        switch (variant) {
            case 0:
                DetailLargeItemsKt.ItemImageDetailLargeView(this.title, this.subtitle, this.modifier, this.textType, this.firstCaption, this.secondCaption, this.firstPainter, this.secondPainter, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
                break;
            case 1:
                DetailLargeItemsKt.ItemVectorDetailLargeView(this.title, this.subtitle, this.modifier, this.textType, this.firstCaption, this.secondCaption, this.firstPainter, this.secondPainter, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
                break;
            case 2:
                DetailLargeItemsKt.ItemVectorFadeDetailLargeView(this.title, this.subtitle, this.modifier, this.textType, this.firstCaption, this.secondCaption, this.firstPainter, this.secondPainter, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
                break;
            default:
                DetailLargeItemsKt.ItemVectorPrimaryDetailLargeView(this.title, this.subtitle, this.modifier, this.textType, this.firstCaption, this.secondCaption, this.firstPainter, this.secondPainter, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
                break;
        }
        // Each branch breaks to this return, so every invoke yields Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
