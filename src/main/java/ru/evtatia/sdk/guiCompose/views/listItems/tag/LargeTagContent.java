/*
 * Carries the arguments of one of three composables and replays them when it is called back with a
 * Composer and an Integer. The targets are two large value tag views and one base button. The two
 * constructors fill the same fields with values of different types. invoke casts those fields back
 * to the types its chosen branch expects, so switchIndex and the constructor used have to agree.
 * The first constructor always sets index 2 for the button. The second takes the index from its
 * caller, which must be 0 or 1 for its casts to match.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.tag;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import one.premier.composeatomic.tv.buttons.PremierButtonsKt;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType;

/**
 * A two-argument callback whose Object-typed fields change meaning with switchIndex. Each field
 * has two readings, one per constructor.
 */
public final class LargeTagContent implements Function2 {
    public final int switchIndex;
    public final Modifier modifier;
    public final boolean isEnabled;
    public final boolean isCompact;
    /**
     * Holds a Shape when index 2 is used, and a String on the value tag paths.
     */
    public final Object secondaryValue;
    /**
     * Holds PaddingValues for the button, and a String value for the tag views.
     */
    public final Object paddingOrValue;
    public final Object borderOrValue;
    public final boolean hasBadge;
    /**
     * Holds a MutableInteractionSource for the button, and a TextType for the tag views.
     */
    public final Object textType;
    public final Object alignmentOrPainter;
    public final Object arrangementOrButtonType;
    public final boolean isSelected;
    public final String title;
    public final Function0 onClick;
    /**
     * Holds the Function4 content lambda for the button, and an IconShapeType for the tag views.
     */
    public final Object contentOrShape;
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * The button constructor. Its parameter order matches the BaseButton call in the default
     * branch, so each value comes back out in the position it went in.
     */
    public LargeTagContent(Modifier modifier, boolean isEnabled, boolean isCompact, Shape secondaryValue, PaddingValues paddingOrValue, BorderStroke borderOrValue, boolean hasBadge, MutableInteractionSource textType, Alignment.Vertical alignmentOrPainter, Arrangement.Horizontal arrangementOrButtonType, boolean isSelected, String title, Function0 onClick, Function4 contentOrShape, int changedFlags, int changedFlags1, int changedFlags2) {
        // Fixed at 2 so invoke always takes the default branch. That is the only branch whose
        // casts match the types accepted here.
        this.switchIndex = 2;
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.isCompact = isCompact;
        this.secondaryValue = secondaryValue;
        this.paddingOrValue = paddingOrValue;
        this.borderOrValue = borderOrValue;
        this.hasBadge = hasBadge;
        this.textType = textType;
        this.alignmentOrPainter = alignmentOrPainter;
        this.arrangementOrButtonType = arrangementOrButtonType;
        this.isSelected = isSelected;
        this.title = title;
        this.onClick = onClick;
        this.contentOrShape = contentOrShape;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * The tag constructor. Index 0 or 1 must be passed. Any other index reaches the default
     * branch, whose casts expect Shape, PaddingValues and the other button types. With the
     * non-null values stored here, those casts throw ClassCastException.
     */
    public LargeTagContent(String title, String secondaryValue, Modifier modifier, TextType textType, String paddingOrValue, boolean isEnabled, String borderOrValue, Painter alignmentOrPainter, boolean isCompact, boolean hasBadge, TagButtonType arrangementOrButtonType, boolean isSelected, IconShapeType contentOrShape, Function0 onClick, int changedFlags, int changedFlags1, int changedFlags2, int switchIndex) {
        this.switchIndex = switchIndex;
        this.title = title;
        this.secondaryValue = secondaryValue;
        this.modifier = modifier;
        this.textType = textType;
        this.paddingOrValue = paddingOrValue;
        this.isEnabled = isEnabled;
        this.borderOrValue = borderOrValue;
        this.alignmentOrPainter = alignmentOrPainter;
        this.isCompact = isCompact;
        this.hasBadge = hasBadge;
        this.arrangementOrButtonType = arrangementOrButtonType;
        this.isSelected = isSelected;
        this.contentOrShape = contentOrShape;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // 0 selects ItemValueFadeTagLargeView, 1 selects ItemValuePrimaryTagLargeView, and any
        // other value selects BaseButton.
        switch (this.switchIndex) {
            case 0:
                // These casts undo the Object typing of the fields. They succeed only for
                // instances built with the tag constructor.
                String secondaryValue = (String) this.secondaryValue;
                TextType textType = (TextType) this.textType;
                String paddingOrValue = (String) this.paddingOrValue;
                String borderOrValue = (String) this.borderOrValue;
                Painter alignmentOrPainter = (Painter) this.alignmentOrPainter;
                TagButtonType arrangementOrButtonType = (TagButtonType) this.arrangementOrButtonType;
                IconShapeType contentOrShape = (IconShapeType) this.contentOrShape;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is ORed into the first word before updateChangedFlags. For example, a
                // stored 2 goes in as 3. The second word is updated without that bit.
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                // The argument order mirrors the tag constructor's parameter order, followed by
                // the Composer and the three flag words.
                TagLargeItemsKt.ItemValueFadeTagLargeView(this.title, secondaryValue, this.modifier, textType, paddingOrValue, this.isEnabled, borderOrValue, alignmentOrPainter, this.isCompact, this.hasBadge, arrangementOrButtonType, this.isSelected, contentOrShape, this.onClick, composer, updatedChangedFlags, updatedChangedFlags2, this.changedFlags2);
                return Unit.INSTANCE;
            // Takes the same casts and the same flag handling as index 0. Only the target
            // composable differs.
            case 1:
                String secondaryValue2 = (String) this.secondaryValue;
                TextType textType2 = (TextType) this.textType;
                String paddingOrValue2 = (String) this.paddingOrValue;
                String borderOrValue2 = (String) this.borderOrValue;
                Painter alignmentOrPainter2 = (Painter) this.alignmentOrPainter;
                TagButtonType arrangementOrButtonType2 = (TagButtonType) this.arrangementOrButtonType;
                IconShapeType contentOrShape2 = (IconShapeType) this.contentOrShape;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                TagLargeItemsKt.ItemValuePrimaryTagLargeView(this.title, secondaryValue2, this.modifier, textType2, paddingOrValue2, this.isEnabled, borderOrValue2, alignmentOrPainter2, this.isCompact, this.hasBadge, arrangementOrButtonType2, this.isSelected, contentOrShape2, this.onClick, composer2, updatedChangedFlags3, updatedChangedFlags4, this.changedFlags2);
                return Unit.INSTANCE;
            // Reached by every instance from the button constructor, since that constructor always
            // sets index 2.
            default:
                // The seven Object fields are cast back to the exact types the button constructor
                // accepted.
                Shape secondaryValue3 = (Shape) this.secondaryValue;
                PaddingValues paddingOrValue3 = (PaddingValues) this.paddingOrValue;
                BorderStroke borderOrValue3 = (BorderStroke) this.borderOrValue;
                MutableInteractionSource textType3 = (MutableInteractionSource) this.textType;
                Alignment.Vertical alignmentOrPainter3 = (Alignment.Vertical) this.alignmentOrPainter;
                Arrangement.Horizontal arrangementOrButtonType3 = (Arrangement.Horizontal) this.arrangementOrButtonType;
                Function4 contentOrShape3 = (Function4) this.contentOrShape;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The flags are derived the same way as on the tag paths, so all three branches
                // follow one rule for the first two words.
                int updatedChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                // The call passes modifier, isEnabled and isCompact first, and then the values in
                // button-constructor order. It ends with the Composer and the flag words, and the
                // third word is passed as stored.
                PremierButtonsKt.BaseButton(this.modifier, this.isEnabled, this.isCompact, secondaryValue3, paddingOrValue3, borderOrValue3, this.hasBadge, textType3, alignmentOrPainter3, arrangementOrButtonType3, this.isSelected, this.title, this.onClick, contentOrShape3, composer3, updatedChangedFlags5, updatedChangedFlags6, this.changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
