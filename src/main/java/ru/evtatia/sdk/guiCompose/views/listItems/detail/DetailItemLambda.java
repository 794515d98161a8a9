/*
 * Repeats one of four detail list item composables from DetailItemsKt with a stored set of fifteen
 * arguments. The variant picks the target: 0 for ItemVectorFadeDetailView, 1 for
 * ItemImageDetailView, 2 for ItemVectorDetailView, and anything else for
 * ItemVectorPrimaryDetailView. The flag words are normalised once before the switch, and every
 * branch passes identical arguments. Only the called function differs.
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

public final class DetailItemLambda implements Function2 {
    /**
     * Chooses one of four targets in invoke, and is given as the last constructor argument. No
     * range check is made, because unknown values fall to the default branch.
     */
    public final int variant;
    public final String title;
    public final Modifier modifier;
    public final TextType textType;
    public final String caption;
    /**
     * Both painters go to every target in the same two positions. Each target decides how to use
     * or ignore them.
     */
    public final Painter firstPainter;
    public final Painter secondPainter;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    /**
     * Icon shape forwarded unchanged. This class never inspects it.
     */
    public final IconShapeType iconShapeType;
    public final Function0 onClick;
    /**
     * Two changed-flag words, needed because the targets take more parameters than one word covers
     * here. Only changed has bit 0 set in invoke.
     */
    public final int changed;
    public final int changed1;
    /**
     * Defaults bitmask, passed through with no change.
     */
    public final int defaultFlags;

    public DetailItemLambda(String title, Modifier modifier, TextType textType, String caption, Painter firstPainter, Painter secondPainter, boolean firstFlag, boolean secondFlag, boolean thirdFlag, IconShapeType iconShapeType, Function0 onClick, int changed, int changed1, int defaultFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.modifier = modifier;
        this.textType = textType;
        this.caption = caption;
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
        // OR-ing 1 sets the force bit, so the chosen target runs even when its inputs compare
        // equal. For example, a stored changed of 4 becomes 5 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Example: variant 2 calls ItemVectorDetailView, while 3, 10 or -1 all reach the default
        // and call ItemVectorPrimaryDetailView.
        switch (variant) {
            case 0:
                DetailItemsKt.ItemVectorFadeDetailView(this.title, this.modifier, this.textType, this.caption, this.firstPainter, this.secondPainter, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
                break;
            case 1:
                DetailItemsKt.ItemImageDetailView(this.title, this.modifier, this.textType, this.caption, this.firstPainter, this.secondPainter, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
                break;
            case 2:
                DetailItemsKt.ItemVectorDetailView(this.title, this.modifier, this.textType, this.caption, this.firstPainter, this.secondPainter, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
                break;
            default:
                DetailItemsKt.ItemVectorPrimaryDetailView(this.title, this.modifier, this.textType, this.caption, this.firstPainter, this.secondPainter, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.onClick, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
                break;
        }
        // Unit.INSTANCE is returned after any of the four branches.
        return Unit.INSTANCE;
    }
}
