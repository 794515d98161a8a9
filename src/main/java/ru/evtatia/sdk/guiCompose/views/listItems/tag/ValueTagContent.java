/*
 * Replays the stored arguments of a value tag list item into one of two composables when it is
 * called back with a Composer and an Integer. The constructor captures all the values. invoke
 * picks the target from switchIndex, updates the first two change-flag words, and passes
 * everything in a fixed order. Both branches share the Composer cast and the same flag rule, and
 * differ only in the function they call.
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
 * A Function2 whose arguments are a Composer and a boxed Integer, with Unit.INSTANCE returned on
 * both paths.
 */
public final class ValueTagContent implements Function2 {
    public final int switchIndex;
    public final String title;
    public final Modifier modifier;
    public final TextType textType;
    public final String label;
    public final boolean isHighlighted;
    /**
     * The value string both target views receive, in the position straight after isHighlighted.
     */
    public final String value;
    public final Painter painter;
    public final boolean hasBadge;
    public final boolean isCompact;
    public final TagButtonType buttonType;
    public final boolean isSelected;
    public final IconShapeType shapeType;
    public final Function0 onClick;
    /**
     * These three flag words are fixed at construction. Each invoke derives new first and second
     * words and passes the third unchanged.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    public ValueTagContent(String title, Modifier modifier, TextType textType, String label, boolean isHighlighted, String value, Painter painter, boolean hasBadge, boolean isCompact, TagButtonType buttonType, boolean isSelected, IconShapeType shapeType, Function0 onClick, int changedFlags, int changedFlags1, int changedFlags2, int switchIndex) {
        this.switchIndex = switchIndex;
        this.title = title;
        this.modifier = modifier;
        this.textType = textType;
        this.label = label;
        this.isHighlighted = isHighlighted;
        this.value = value;
        this.painter = painter;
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
        // Cast once, before the switch, and then shared by both branches. An argument of the wrong
        // type fails before any branch is chosen.
        Composer composer = (Composer) composerArg;
        // Index 0 selects ItemValueFadeTagView. Every other value, including negatives, selects
        // ItemValuePrimaryTagView.
        switch (i) {
            case 0:
                ((Integer) changedArg).intValue();
                // Bit 0 is set in the first word before updateChangedFlags. For example, 8 becomes
                // 9 and 9 stays 9. The second word goes in unchanged.
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                // The Composer follows the thirteen captured values, and the two updated words and
                // the untouched third word come last.
                TagItemsKt.ItemValueFadeTagView(this.title, this.modifier, this.textType, this.label, this.isHighlighted, this.value, this.painter, this.hasBadge, this.isCompact, this.buttonType, this.isSelected, this.shapeType, this.onClick, composer, updatedChangedFlags, updatedChangedFlags2, this.changedFlags2);
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                int updatedChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                // Identical arguments to branch 0. Only the target, ItemValuePrimaryTagView,
                // changes.
                TagItemsKt.ItemValuePrimaryTagView(this.title, this.modifier, this.textType, this.label, this.isHighlighted, this.value, this.painter, this.hasBadge, this.isCompact, this.buttonType, this.isSelected, this.shapeType, this.onClick, composer, updatedChangedFlags3, updatedChangedFlags4, this.changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
