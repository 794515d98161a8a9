/*
 * A click listener that passes the stored Function1 and the clicked view to one of three static
 * handlers chosen by kind: q90.a for 0, DialogTopBar.a for 1 and DialogTopBar.b for any other
 * value.
 */
package valvovia;

import android.view.View;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.kassa.payments.ui.DialogTopBar;

import yads.q90;

public final class FunctionClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 function;

    public FunctionClickListener(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                q90.a(this.function, view);
                return;
            case 1:
                DialogTopBar.a(this.function, view);
                return;
            default:
                DialogTopBar.b(this.function, view);
                return;
        }
    }
}
