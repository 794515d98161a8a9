/*
 * Two-argument function taking a Composer and an int that renders one of two subscription dialogs
 * with a stored state and action callback. The int argument is unboxed but otherwise ignored; the
 * stored changed flags drive the call instead.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.features.canceltrial.handheld.canceltrial.CancelTrialSubscriptionDialogKt;
import one.premier.features.canceltrial.handheld.thanksforstaysubs.ThanksForStaySubscribedDialogKt;

public final class DialogContentFunction implements Function2 {
    /**
     * Selects the dialog: 0 renders the cancel-trial dialog, and any other value renders the
     * thanks-for-staying dialog.
     */
    public final int classId;
    public final State state;
    public final Function1 onAction;
    public final int changedFlags;

    public DialogContentFunction(State state, Function1 function1, int i, int i2) {
        this.classId = i2;
        this.state = state;
        this.onAction = function1;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        int i = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches pass the same state, callback and composer, so only the dialog function
        // differs.
        switch (i) {
            case 0:
                // The low bit is set on the saved flags before updateChangedFlags. For example,
                // stored 6 becomes 7 and stored 7 stays 7.
                CancelTrialSubscriptionDialogKt.CancelTrialSubscriptionDialog(this.state, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                unit = Unit.INSTANCE;
                break;
            default:
                ThanksForStaySubscribedDialogKt.ThanksForStaySubscribedDialog(this.state, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
