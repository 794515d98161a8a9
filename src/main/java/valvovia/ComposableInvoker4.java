/*
 * Restart lambda that re-invokes one of three composables with arguments captured at construction:
 * mode 0 calls BottomControls, mode 1 calls ItemValueTagLargeView, and any other mode calls
 * ItemCustomTagLargeView. The object-typed fields are shared slots whose meaning depends on the
 * mode and on which constructor filled them, and invoke casts them back to the types the chosen
 * composable expects. The first two change-flag sets are refreshed at every call, while the third
 * int is passed through as stored.
 */
package valvovia;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import one.premier.features.player.controls.BottomControlsKt;

import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;
import ru.evtatia.sdk.guiCompose.views.listItems.tag.TagLargeItemsKt;
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType;

public final class ComposableInvoker4 implements Function2 {
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;
    /**
     * Holds a String value in mode 1, a Function2 content lambda in the other tag mode, and the
     * ImmutableList of items in mode 0.
     */
    public final Object icon;
    public final Object label;
    public final boolean loading;
    public final int mode;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Object painter;
    public final boolean selected;
    public final Object subtitle;
    public final Object tagType;
    public final Object textType;
    public final Object title;
    public final boolean visible;
    public final boolean expanded;

    /**
     * Tag-view constructor: stores each argument in its like-named field and takes the mode from
     * the caller; with mode 0 the String title would be cast to Function0 in invoke and throw
     * ClassCastException.
     */
    public ComposableInvoker4(String title, String subtitle, Modifier modifier, TextType textType, String label, boolean selected, Object icon, Painter painter, boolean loading, boolean visible, TagButtonType tagType, boolean expanded, Function0 onClick, int changedFlags1, int changedFlags2, int changedFlags3, int mode) {
        this.mode = mode;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.textType = textType;
        this.label = label;
        this.selected = selected;
        this.icon = icon;
        this.painter = painter;
        this.loading = loading;
        this.visible = visible;
        this.tagType = tagType;
        this.expanded = expanded;
        this.onClick = onClick;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    /**
     * BottomControls constructor: always sets mode 0 and maps its arguments onto the shared slots,
     * e.g. the interaction source into label, the items into icon, the three actions into title,
     * subtitle and textType, and the two callbacks into painter and tagType.
     */
    public ComposableInvoker4(Function0 onClick, MutableInteractionSource interactionSource, boolean selected, boolean loading, boolean visible, boolean expanded, ImmutableList items, Modifier modifier, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function1 firstCallback, Function1 secondCallback, int changedFlags1, int changedFlags2, int changedFlags3) {
        this.mode = 0;
        this.onClick = onClick;
        this.label = interactionSource;
        this.selected = selected;
        this.loading = loading;
        this.visible = visible;
        this.expanded = expanded;
        this.icon = items;
        this.modifier = modifier;
        this.title = firstAction;
        this.subtitle = secondAction;
        this.textType = thirdAction;
        this.painter = firstCallback;
        this.tagType = secondCallback;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.mode) {
            case 0: {
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.label;
                ImmutableList items = (ImmutableList) this.icon;
                Function0 firstAction = (Function0) this.title;
                Function0 secondAction = (Function0) this.subtitle;
                Function0 thirdAction = (Function0) this.textType;
                Function1 firstCallback = (Function1) this.painter;
                Function1 secondCallback = (Function1) this.tagType;
                Composer composer = (Composer) obj;
                ((Integer) changed).intValue();
                // Bit 0 is set in the first flag set before updateChangedFlags, the way Compose
                // restart lambdas ask the composable to run again rather than skip.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1);
                BottomControlsKt.BottomControls(this.onClick, interactionSource, this.selected, this.loading, this.visible, this.expanded, items, this.modifier, firstAction, secondAction, thirdAction, firstCallback, secondCallback, composer, updateChangedFlags, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.changedFlags3);
                return Unit.INSTANCE;
            }
            case 1: {
                String title = (String) this.title;
                String subtitle = (String) this.subtitle;
                TextType textType = (TextType) this.textType;
                String label = (String) this.label;
                // Mode 1 reads icon as a String; if the first constructor received a Function2
                // here with mode 1, this cast throws ClassCastException.
                String value = (String) this.icon;
                Painter painter = (Painter) this.painter;
                TagButtonType tagType = (TagButtonType) this.tagType;
                Composer composer = (Composer) obj;
                ((Integer) changed).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1);
                int updateChangedFlagsSecond = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
                TagLargeItemsKt.ItemValueTagLargeView(title, subtitle, this.modifier, textType, label, this.selected, value, painter, this.loading, this.visible, tagType, this.expanded, this.onClick, composer, updateChangedFlags, updateChangedFlagsSecond, this.changedFlags3);
                return Unit.INSTANCE;
            }
            default: {
                String title = (String) this.title;
                String subtitle = (String) this.subtitle;
                TextType textType = (TextType) this.textType;
                String label = (String) this.label;
                // Here the same slot must hold a Function2, which ItemCustomTagLargeView takes as
                // custom content in place of the string value of mode 1.
                Function2 content = (Function2) this.icon;
                Painter painter = (Painter) this.painter;
                TagButtonType tagType = (TagButtonType) this.tagType;
                Composer composer = (Composer) obj;
                ((Integer) changed).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1);
                int updateChangedFlagsSecond = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
                TagLargeItemsKt.ItemCustomTagLargeView(title, subtitle, this.modifier, textType, label, this.selected, content, painter, this.loading, this.visible, tagType, this.expanded, this.onClick, composer, updateChangedFlags, updateChangedFlagsSecond, this.changedFlags3);
                return Unit.INSTANCE;
            }
        }
    }
}
