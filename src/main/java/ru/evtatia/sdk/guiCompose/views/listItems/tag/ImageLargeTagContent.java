/*
 * Captures the arguments of a large tag list item and replays them into one of four large tag
 * composables when it is called back with a Composer and an Integer. The constructor fixes every
 * value, including switchIndex, which is the only thing invoke uses to choose the target. Every
 * branch passes the same fourteen captured values in the same order. Each branch also derives the
 * first two change-flag words the same way and returns Unit.INSTANCE, so the branches differ only
 * in which composable they call.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.tag;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType;

/**
 * Used as a two-argument callback. The first argument must be a Composer and the second a boxed
 * Integer.
 */
public final class ImageLargeTagContent implements Function2 {
    public final int switchIndex;
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final TextType textType;
    public final String value;
    public final boolean isHighlighted;
    public final Painter leadingPainter;
    public final Painter trailingPainter;
    public final boolean hasBadge;
    public final boolean isCompact;
    public final TagButtonType buttonType;
    public final boolean isSelected;
    public final IconShapeType shapeType;
    public final Function0 onClick;
    /**
     * The three flag words stay fixed for the life of the instance. Each replay derives new first
     * and second words from them and leaves the fields untouched.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    public ImageLargeTagContent(String title, String subtitle, Modifier modifier, TextType textType, String value, boolean isHighlighted, Painter leadingPainter, Painter trailingPainter, boolean hasBadge, boolean isCompact, TagButtonType buttonType, boolean isSelected, IconShapeType shapeType, Function0 onClick, int changedFlags, int changedFlags1, int changedFlags2, int switchIndex) {
        this.switchIndex = switchIndex;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.textType = textType;
        this.value = value;
        this.isHighlighted = isHighlighted;
        this.leadingPainter = leadingPainter;
        this.trailingPainter = trailingPainter;
        this.hasBadge = hasBadge;
        this.isCompact = isCompact;
        this.buttonType = buttonType;
        this.isSelected = isSelected;
        this.shapeType = shapeType;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // switchIndex is read once into a local, and the cast below happens before the switch.
        int i = this.switchIndex;
        // The cast happens before any branch runs, so an argument that is not a Composer fails the
        // same way for every index.
        Composer composer = (Composer) composerArg;
        // The mapping is 0 to ItemImageTagLargeView, 1 to ItemVectorPrimaryTagLargeView, 2 to
        // ItemVectorFadeTagLargeView, and any other value to ItemVectorTagLargeView.
        switch (i) {
            case 0:
                ((Integer) changedArg).intValue();
                // Bit 0 is set in the first word before the update. For example, a stored 4
                // becomes 5, while a stored 5 stays 5.
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                // The Composer comes after the captured values. It is followed by the two updated
                // words and then the third word, which is passed without updateChangedFlags.
                TagLargeItemsKt.ItemImageTagLargeView(this.title, this.subtitle, this.modifier, this.textType, this.value, this.isHighlighted, this.leadingPainter, this.trailingPainter, this.hasBadge, this.isCompact, this.buttonType, this.isSelected, this.shapeType, this.onClick, composer, updatedChangedFlags, updatedChangedFlags2, this.changedFlags2);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).intValue();
                int updatedChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                // Same arguments and flag handling as branch 0, but the target is
                // ItemVectorPrimaryTagLargeView.
                TagLargeItemsKt.ItemVectorPrimaryTagLargeView(this.title, this.subtitle, this.modifier, this.textType, this.value, this.isHighlighted, this.leadingPainter, this.trailingPainter, this.hasBadge, this.isCompact, this.buttonType, this.isSelected, this.shapeType, this.onClick, composer, updatedChangedFlags3, updatedChangedFlags4, this.changedFlags2);
                return Unit.INSTANCE;
            case 2:
                ((Integer) changedArg).intValue();
                int updatedChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                // Index 2 passes the same values on to ItemVectorFadeTagLargeView.
                TagLargeItemsKt.ItemVectorFadeTagLargeView(this.title, this.subtitle, this.modifier, this.textType, this.value, this.isHighlighted, this.leadingPainter, this.trailingPainter, this.hasBadge, this.isCompact, this.buttonType, this.isSelected, this.shapeType, this.onClick, composer, updatedChangedFlags5, updatedChangedFlags6, this.changedFlags2);
                return Unit.INSTANCE;
            // The default branch catches every index outside 0 to 2, negative values included.
            default:
                ((Integer) changedArg).intValue();
                int updatedChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                // Goes to ItemVectorTagLargeView with the same fourteen values and flag words as
                // the other branches.
                TagLargeItemsKt.ItemVectorTagLargeView(this.title, this.subtitle, this.modifier, this.textType, this.value, this.isHighlighted, this.leadingPainter, this.trailingPainter, this.hasBadge, this.isCompact, this.buttonType, this.isSelected, this.shapeType, this.onClick, composer, updatedChangedFlags7, updatedChangedFlags8, this.changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
