/*
 * Replays a vector or image tag list item into one of four composables when it is called back with
 * a Composer and an Integer. The constructor fixes the values and switchIndex. invoke casts the
 * Composer once, picks the target from the index, and in every branch derives the first two flag
 * words by the same rule. Each branch passes the same thirteen captured values in the same order,
 * and the branches differ only in which function they call.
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
 * A two-argument callback that takes a Composer and a boxed Integer and returns Unit.INSTANCE from
 * every branch.
 */
public final class VectorTagContent implements Function2 {
    public final int switchIndex;
    public final String title;
    public final Modifier modifier;
    public final TextType textType;
    public final String label;
    public final boolean isHighlighted;
    /**
     * Two painters are captured and passed together to each target, leading before trailing.
     */
    public final Painter leadingPainter;
    public final Painter trailingPainter;
    public final boolean hasBadge;
    public final boolean isCompact;
    public final TagButtonType buttonType;
    public final boolean isSelected;
    public final IconShapeType shapeType;
    public final Function0 onClick;
    /**
     * The first two words are updated on every replay and the third is forwarded as stored. None
     * of the three fields is ever written after construction.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    public VectorTagContent(String title, Modifier modifier, TextType textType, String label, boolean isHighlighted, Painter leadingPainter, Painter trailingPainter, boolean hasBadge, boolean isCompact, TagButtonType buttonType, boolean isSelected, IconShapeType shapeType, Function0 onClick, int changedFlags, int changedFlags1, int changedFlags2, int switchIndex) {
        this.switchIndex = switchIndex;
        this.title = title;
        this.modifier = modifier;
        this.textType = textType;
        this.label = label;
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
        int i = this.switchIndex;
        // The cast happens once, ahead of the switch, so a wrong argument type fails the same way
        // for every index.
        Composer composer = (Composer) composerArg;
        // 0 maps to ItemVectorFadeTagView, 1 to ItemVectorTagView, 2 to ItemVectorPrimaryTagView,
        // and anything else to ItemImageTagView.
        switch (i) {
            case 0:
                ((Integer) changedArg).intValue();
                // The first word has bit 0 ORed in before the update. For example, a stored 12
                // goes in as 13. The second word is updated without that bit.
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                // The argument order is the captured values, then the Composer, then the two
                // updated words, then the third word unchanged.
                TagItemsKt.ItemVectorFadeTagView(this.title, this.modifier, this.textType, this.label, this.isHighlighted, this.leadingPainter, this.trailingPainter, this.hasBadge, this.isCompact, this.buttonType, this.isSelected, this.shapeType, this.onClick, composer, updatedChangedFlags, updatedChangedFlags2, this.changedFlags2);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).intValue();
                int updatedChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                // The same values and flags as index 0, but the target is ItemVectorTagView.
                TagItemsKt.ItemVectorTagView(this.title, this.modifier, this.textType, this.label, this.isHighlighted, this.leadingPainter, this.trailingPainter, this.hasBadge, this.isCompact, this.buttonType, this.isSelected, this.shapeType, this.onClick, composer, updatedChangedFlags3, updatedChangedFlags4, this.changedFlags2);
                return Unit.INSTANCE;
            case 2:
                ((Integer) changedArg).intValue();
                int updatedChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                // Index 2 sends the identical argument list to ItemVectorPrimaryTagView.
                TagItemsKt.ItemVectorPrimaryTagView(this.title, this.modifier, this.textType, this.label, this.isHighlighted, this.leadingPainter, this.trailingPainter, this.hasBadge, this.isCompact, this.buttonType, this.isSelected, this.shapeType, this.onClick, composer, updatedChangedFlags5, updatedChangedFlags6, this.changedFlags2);
                return Unit.INSTANCE;
            // Any index other than 0, 1 or 2, negatives included, ends here.
            default:
                ((Integer) changedArg).intValue();
                int updatedChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                // The default target is ItemImageTagView, and it is given the same painters and
                // flag words as the vector views.
                TagItemsKt.ItemImageTagView(this.title, this.modifier, this.textType, this.label, this.isHighlighted, this.leadingPainter, this.trailingPainter, this.hasBadge, this.isCompact, this.buttonType, this.isSelected, this.shapeType, this.onClick, composer, updatedChangedFlags7, updatedChangedFlags8, this.changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
