/*
 * Stores the arguments of one tag list item and later replays them into a composable when it is
 * called back with a Composer and an Integer. The constructor captures every value once. invoke
 * then reads switchIndex to choose between the custom-content tag view and the value tag view,
 * updates the first two change-flag words, and forwards everything else as stored. Both paths read
 * the one content field, as a Function2 on one path and as a String on the other, so the caller
 * must store the type that matches the index it passes.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.tag;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType;

/**
 * Implements Function2 so an instance can serve as a two-argument callback that receives the
 * Composer and a boxed Integer.
 */
public final class CustomTagContent implements Function2 {
    public final int switchIndex;
    public final String title;
    public final Modifier modifier;
    public final TextType textType;
    public final String label;
    public final boolean isHighlighted;
    /**
     * Declared as Object because branch 0 reads it as a composable Function2, while every other
     * index reads it as a String.
     */
    public final Object content;
    public final Painter painter;
    public final boolean hasIcon;
    public final boolean hasBadge;
    public final TagButtonType buttonType;
    public final boolean isCompact;
    public final Function0 onClick;
    /**
     * These are three packed flag words for the target composable. On replay only the first two go
     * through updateChangedFlags. The third is passed on exactly as stored.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    public CustomTagContent(String title, Modifier modifier, TextType textType, String label, boolean isHighlighted, Object content, Painter painter, boolean hasIcon, boolean hasBadge, TagButtonType buttonType, boolean isCompact, Function0 onClick, int changedFlags, int changedFlags1, int changedFlags2, int switchIndex) {
        this.switchIndex = switchIndex;
        this.title = title;
        this.modifier = modifier;
        this.textType = textType;
        this.label = label;
        this.isHighlighted = isHighlighted;
        this.content = content;
        this.painter = painter;
        this.hasIcon = hasIcon;
        this.hasBadge = hasBadge;
        this.buttonType = buttonType;
        this.isCompact = isCompact;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Index 0 selects ItemCustomTagView. Any other value, including a negative one, falls to
        // the default branch and ItemValueTagView.
        switch (switchIndex) {
            case 0:
                Function2 content = (Function2) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is ORed into the first word before the update, so a stored 6 is passed in
                // as 7. The second word gets no extra bit.
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                // The argument order is the captured values, then the Composer, then the two
                // updated words, then the third word unchanged.
                TagItemsKt.ItemCustomTagView(this.title, this.modifier, this.textType, this.label, this.isHighlighted, content, this.painter, this.hasIcon, this.hasBadge, this.buttonType, this.isCompact, this.onClick, composer, updatedChangedFlags, updatedChangedFlags2, this.changedFlags2);
                return Unit.INSTANCE;
            default:
                // If content holds a non-null value that is not a String and the index is
                // non-zero, the cast throws ClassCastException here.
                String content2 = (String) this.content;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updatedChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                TagItemsKt.ItemValueTagView(this.title, this.modifier, this.textType, this.label, this.isHighlighted, content2, this.painter, this.hasIcon, this.hasBadge, this.buttonType, this.isCompact, this.onClick, composer2, updatedChangedFlags3, updatedChangedFlags4, this.changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
