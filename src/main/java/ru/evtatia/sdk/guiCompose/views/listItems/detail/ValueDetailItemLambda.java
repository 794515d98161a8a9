/*
 * Repeats a detail list item that shows a String value next to a single painter. Variant 0 calls
 * DetailItemsKt.ItemValueFadeDetailView, and any other variant calls ItemValuePrimaryDetailView.
 * Both get the same fifteen arguments, with flag words normalised once before the switch.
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

public final class ValueDetailItemLambda implements Function2 {
    /**
     * Selects fade for 0 and primary for anything else. It is the last constructor argument.
     */
    public final int variant;
    public final String title;
    public final Modifier modifier;
    public final TextType textType;
    public final String caption;
    /**
     * String shown by the target. It is passed through without any check for null or empty.
     */
    public final String value;
    public final Painter painter;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    /**
     * Icon shape forwarded unchanged to both targets.
     */
    public final IconShapeType iconShapeType;
    public final Function0 onClick;
    /**
     * Two changed-flag words. changed gains bit 0 in invoke, and changed1 is only normalised.
     */
    public final int changed;
    public final int changed1;
    /**
     * Defaults bitmask for the target call, passed through as stored.
     */
    public final int defaultFlags;

    public ValueDetailItemLambda(String title, Modifier modifier, TextType textType, String caption, String value, Painter painter, boolean firstFlag, boolean secondFlag, boolean thirdFlag, IconShapeType iconShapeType, Function0 onClick, int changed, int changed1, int defaultFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.modifier = modifier;
        this.textType = textType;
        this.caption = caption;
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
        // The force bit makes the repeated call run even when nothing looks changed. For example,
        // a changed of 2 becomes 3 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Example: variant 0 gives the fade view, while 1 and -5 both give the primary view.
        switch (variant) {
            case 0:
                DetailItemsKt.ItemValueFadeDetailView(this.title, this.modifier, this.textType, this.caption, this.value, this.painter, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
                break;
            default:
                DetailItemsKt.ItemValuePrimaryDetailView(this.title, this.modifier, this.textType, this.caption, this.value, this.painter, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
                break;
        }
        // The result is Unit.INSTANCE whichever view was drawn.
        return Unit.INSTANCE;
    }
}
