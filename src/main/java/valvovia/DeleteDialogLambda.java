/*
 * Zero-argument callback bound to one DeleteConfirmationBottomDialog, whose variant picks the
 * action: 0 dismisses the dialog and returns Unit, while any other value returns the dialog type
 * stored in the fragment's arguments.
 */
package valvovia;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.dialog.DownloadConfirmDeleteDialogType;
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.fragments.DeleteConfirmationBottomDialog;

public final class DeleteDialogLambda implements Function0 {
    public final int variant;
    public final DeleteConfirmationBottomDialog dialog;

    public DeleteDialogLambda(DeleteConfirmationBottomDialog deleteConfirmationBottomDialog, int variant) {
        this.variant = variant;
        this.dialog = deleteConfirmationBottomDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DownloadConfirmDeleteDialogType downloadConfirmDeleteDialogType;
        int i = this.variant;
        DeleteConfirmationBottomDialog deleteConfirmationBottomDialog = this.dialog;
        switch (i) {
            case 0:
                DeleteConfirmationBottomDialog.Companion companion = DeleteConfirmationBottomDialog.Companion;
                deleteConfirmationBottomDialog.dismiss();
                return Unit.INSTANCE;
            default:
                DeleteConfirmationBottomDialog.Companion companion2 = DeleteConfirmationBottomDialog.Companion;
                // The result is null when the fragment has no arguments bundle or the
                // "ARG_DIALOG_TYPE" entry is absent, so callers of this variant must handle a null
                // type.
                Bundle arguments = deleteConfirmationBottomDialog.getArguments();
                downloadConfirmDeleteDialogType = arguments != null ? (DownloadConfirmDeleteDialogType) arguments.getParcelable("ARG_DIALOG_TYPE") : null;
                return downloadConfirmDeleteDialogType;
        }
    }
}
