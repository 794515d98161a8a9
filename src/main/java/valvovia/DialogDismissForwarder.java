/*
 * Routes a dialog's dismiss event to the owning DialogFragment's onDismiss.
 */
package valvovia;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DialogDismissForwarder implements DialogInterface.OnDismissListener {
    public final DialogFragment dialogFragment;

    public DialogDismissForwarder(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogFragment dialogFragment = this.dialogFragment;
        // Passes the fragment's current mDialog rather than the interface it was called with, and
        // does nothing when the fragment holds no dialog.
        if (dialogFragment.mDialog != null) {
            dialogFragment.onDismiss(dialogFragment.mDialog);
        }
    }
}
