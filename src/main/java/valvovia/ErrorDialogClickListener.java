/*
 * Dialog button listener that hands the builder's b to one of its two optional callbacks, c for
 * kind 0 and d otherwise, and then dismisses the dialog.
 */
package valvovia;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import ru.welsavia.channelone.tv1player.dialog.ErrorDialogBuilder;

public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    public final ErrorDialogBuilder builder;
    public final int kind ;

    public ErrorDialogClickListener(ErrorDialogBuilder errorDialogBuilder, int kind) {
        this.kind = kind;
        this.builder = errorDialogBuilder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                ErrorDialogBuilder errorDialogBuilder = this.builder;
                Function1 callback = errorDialogBuilder.c;
                // A null callback is skipped, and the dialog is still dismissed.
                if (callback != null) {
                    callback.invoke(errorDialogBuilder.b);
                }
                // Dismissal comes after the callback, so the callback runs while the dialog is
                // still showing.
                dialogInterface.dismiss();
                return;
            default:
                ErrorDialogBuilder errorDialogBuilder2 = this.builder;
                Function1 callback2 = errorDialogBuilder2.d;
                // Same null check as kind 0, applied to the second callback.
                if (callback2 != null) {
                    callback2.invoke(errorDialogBuilder2.b);
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
