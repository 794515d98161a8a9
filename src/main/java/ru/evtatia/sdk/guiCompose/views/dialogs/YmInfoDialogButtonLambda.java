/*
 * Re-invokes one of two info dialog composables with identical captured arguments: kind 0 calls
 * YmInfoDialogPrimary and any other kind calls YmInfoDialogSecondary. Both receive the bottom
 * sheet state, the title, message and button text, the click handler, the modifier, the content
 * slot and the Composer given to invoke. The integer argument is unboxed and dropped, so the flags
 * passed on come only from the captured values.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class YmInfoDialogButtonLambda implements Function2 {
    public final int kind;
    public final ModalBottomSheetState sheetState;
    public final String title;
    public final String message;
    public final String buttonText;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * The content slot is passed through as is; this class never invokes it itself.
     */
    public final Function2 content;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * kind comes last in the constructor but is stored first. Callers must put 0 at the end for
     * the primary dialog and any other value for the secondary one.
     */
    public YmInfoDialogButtonLambda(ModalBottomSheetState modalBottomSheetState, String title, String message, String buttonText, Function0 onClick, Modifier modifier, Function2 content, int changedFlags, int extraFlags, int kind) {
        this.kind = kind;
        this.sheetState = modalBottomSheetState;
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.onClick = onClick;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) flags).intValue();
                // changedFlags gets bit 0 set before normalization, while extraFlags goes through
                // untouched in both branches.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                YmInfoDialogKt.YmInfoDialogPrimary(this.sheetState, this.title, this.message, this.buttonText, this.onClick, this.modifier, this.content, composer, updateChangedFlags, this.extraFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) flags).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                YmInfoDialogKt.YmInfoDialogSecondary(this.sheetState, this.title, this.message, this.buttonText, this.onClick, this.modifier, this.content, composer2, updateChangedFlags2, this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
