/*
 * Re-invokes one of two list composables with the captured items, chosen by kind: 0 and 2 call
 * TitleListContent, while 1 and any other value call ListContent. Every branch sets bit 0 of
 * changedFlags, normalizes it with updateChangedFlags and passes on the Composer given to invoke.
 * The integer argument of invoke is unboxed and ignored.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PopupDialogListLambda implements Function2 {
    public final int kind;
    public final List items;
    public final int changedFlags;

    /**
     * kind is the last constructor argument even though it is the first field declared.
     */
    public PopupDialogListLambda(List list, int changedFlags, int kind) {
        this.kind = kind;
        this.items = list;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) flags).intValue();
        switch (kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PopupDialogKt.TitleListContent(this.items, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PopupDialogKt.ListContent(this.items, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PopupDialogKt.TitleListContent(this.items, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            // Any kind outside 0 to 2, such as 3 or -1, lands here and renders ListContent.
            default:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PopupDialogKt.ListContent(this.items, composer, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
