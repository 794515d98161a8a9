/*
 * Repeats a large detail list item that shows a String value, with a subtitle, two captions and
 * one painter. Variant 0 calls DetailLargeItemsKt.ItemValuePrimaryDetailLargeView, and any other
 * variant calls ItemValueFadeDetailLargeView. This is the reverse of ValueDetailItemLambda, where
 * 0 means fade, so variant numbers do not carry over between the two classes. Seventeen arguments
 * are stored and forwarded in a fixed order.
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

public final class ValueDetailLargeItemLambda implements Function2 {
    /**
     * Here 0 picks the primary view and every other value the fade view. It is set from the last
     * constructor argument.
     */
    public final int variant;
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final TextType textType;
    /**
     * Both captions and the value are forwarded in fixed positions and are not read by this class.
     */
    public final String firstCaption;
    public final String secondCaption;
    public final String value;
    /**
     * The single painter is given to whichever target is chosen.
     */
    public final Painter painter;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final IconShapeType iconShapeType;
    public final Function0 onClick;
    /**
     * Raw changed-flag words. Fresh normalised copies are made on each invoke, so repeated invokes
     * see the same input.
     */
    public final int changed;
    public final int changed1;
    /**
     * Forwarded unchanged as the defaults mask of the target.
     */
    public final int defaultFlags;

    public ValueDetailLargeItemLambda(String title, String subtitle, Modifier modifier, TextType textType, String firstCaption, String secondCaption, String value, Painter painter, boolean firstFlag, boolean secondFlag, boolean thirdFlag, IconShapeType iconShapeType, Function0 onClick, int changed, int changed1, int defaultFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.textType = textType;
        this.firstCaption = firstCaption;
        this.secondCaption = secondCaption;
        this.value = value;
        this.painter = painter;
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
        // Sets the force bit on the first word only, so Compose runs the chosen view instead of
        // skipping it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Example: variant 0 draws the primary view, while 1 or 42 draws the fade view.
        switch (variant) {
            case 0:
                DetailLargeItemsKt.ItemValuePrimaryDetailLargeView(this.title, this.subtitle, this.modifier, this.textType, this.firstCaption, this.secondCaption, this.value, this.painter, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
                break;
            default:
                DetailLargeItemsKt.ItemValueFadeDetailLargeView(this.title, this.subtitle, this.modifier, this.textType, this.firstCaption, this.secondCaption, this.value, this.painter, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
                break;
        }
        // Unit.INSTANCE is returned after either branch.
        return Unit.INSTANCE;
    }
}
