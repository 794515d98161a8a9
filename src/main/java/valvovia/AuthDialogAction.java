/*
 * Wraps a close decision for an AuthAlreadyAuthorizedDialog as a no-argument Kotlin callback.
 * Invoking it reports a result to the dialog and then dismisses it, and the kind chosen at
 * construction fixes the result.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.premier.handheld.presentationlayer.dialogs.AuthAlreadyAuthorizedDialog;

public final class AuthDialogAction implements Function0 {
    public final int kind;
    public final AuthAlreadyAuthorizedDialog dialog;

    public AuthDialogAction(AuthAlreadyAuthorizedDialog authAlreadyAuthorizedDialog, int kind) {
        this.kind = kind;
        this.dialog = authAlreadyAuthorizedDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 sends false and every other kind sends true. The result is always sent before
        // dismissal, and dismissAllowingStateLoss lets the dismiss go through even after the
        // host's state has been saved.
        switch (this.kind) {
            case 0:
                AuthAlreadyAuthorizedDialog.Companion companion = AuthAlreadyAuthorizedDialog.Companion;
                this.dialog.sendResult(false);
                this.dialog.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            default:
                AuthAlreadyAuthorizedDialog.Companion companion2 = AuthAlreadyAuthorizedDialog.Companion;
                this.dialog.sendResult(true);
                this.dialog.dismissAllowingStateLoss();
                return Unit.INSTANCE;
        }
    }
}
