/*
 * Turns a tap offset into a character position and reports it to a list item's click callback.
 * Kind 0 reads the title text layout out of layoutState through one PopupDialogKt accessor and
 * calls the item's onTitleClick. Every other kind uses a second accessor and onSubtitleClick. When
 * the accessor yields no layout, or the item has no callback, the tap is dropped and invoke still
 * returns Unit.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PopupDialogTitleClickLambda implements Function1 {
    public final int kind;
    public final MutableState layoutState;
    public final PopupContent.TitleListItem item;

    public PopupDialogTitleClickLambda(MutableState mutableState, PopupContent.TitleListItem titleListItem, int kind) {
        this.kind = kind;
        this.layoutState = mutableState;
        this.item = titleListItem;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Offset offset = (Offset) obj;
        switch (kind) {
            case 0:
                TextLayoutResult titleLayout = PopupDialogKt._access$TitleListContent$lambda$37$lambda$36$lambda$24(this.layoutState);
                if (titleLayout != null) {
                    // getOffsetForPosition maps the tap point to the index of the nearest
                    // character in the laid-out text, so the callback receives a text position
                    // rather than pixel coordinates.
                    int titlePosition = titleLayout.getOffsetForPosition_k_4lQ0M(offset.unbox_impl());
                    Function1<Integer, Unit> onTitleClick = this.item.getOnTitleClick();
                    if (onTitleClick != null) {
                        onTitleClick.invoke(Integer.valueOf(titlePosition));
                    }
                }
                return Unit.INSTANCE;
            // Any kind other than 0 takes the subtitle path, including values above 1.
            default:
                TextLayoutResult subtitleLayout = PopupDialogKt._access$TitleListContent$lambda$37$lambda$36$lambda$35$lambda$30(this.layoutState);
                if (subtitleLayout != null) {
                    int subtitlePosition = subtitleLayout.getOffsetForPosition_k_4lQ0M(offset.unbox_impl());
                    Function1<Integer, Unit> onSubtitleClick = this.item.getOnSubtitleClick();
                    if (onSubtitleClick != null) {
                        onSubtitleClick.invoke(Integer.valueOf(subtitlePosition));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
