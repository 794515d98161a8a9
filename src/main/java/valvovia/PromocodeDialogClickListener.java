/*
 * Click listener that closes a PromocodeActivationDialog; every kind takes the same path.
 */
package valvovia;

import android.view.View;

import gpm.tnt_premier.handheld.presentationlayer.fragments.promocodes.PromocodeActivationDialog;

public final class PromocodeDialogClickListener implements View.OnClickListener {
    public final PromocodeActivationDialog dialog;
    public final int kind ;

    public PromocodeDialogClickListener(PromocodeActivationDialog promocodeActivationDialog, int kind) {
        this.kind = kind;
        this.dialog = promocodeActivationDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PromocodeActivationDialog.Companion companion = PromocodeActivationDialog.Companion;
                // Unlike dismiss, dismissAllowingStateLoss does not throw when the fragment state
                // has already been saved, so a click that arrives late still closes the dialog.
                this.dialog.dismissAllowingStateLoss();
                return;
            default:
                PromocodeActivationDialog.Companion companion2 = PromocodeActivationDialog.Companion;
                this.dialog.dismissAllowingStateLoss();
                return;
        }
    }
}
