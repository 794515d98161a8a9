/*
 * Runs a stored no-argument callback when a dialog is dismissed.
 */
package valvovia;

import android.content.DialogInterface;

import androidx.media3.cast.MediaRouteButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final int variant;
    public final Function0 callback;

    public DismissCallbackListener(Function0 function0, int i) {
        this.variant = i;
        this.callback = function0;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Both variants read MediaRouteButtonKt.a and then run the callback once. The variant does
        // not change the outcome, and the dialog is not passed to the callback.
        switch (this.variant) {
            case 0:
                Function3 function3 = MediaRouteButtonKt.a;
                this.callback.invoke();
                return;
            default:
                Function3 function32 = MediaRouteButtonKt.a;
                this.callback.invoke();
                return;
        }
    }
}
