/*
 * Routes a view click to one of two static handlers on ActionHandler, picked by a kind fixed at
 * construction, so one listener class serves two callbacks.
 */
package npi.spay;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ActionHandler handler;

    public ActionClickListener(ActionHandler actionHandler, int kind) {
        this.kind = kind;
        this.handler = actionHandler;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 selects handleClick; every other value, not only 1, reaches handleLongClick.
        switch (this.kind) {
            case 0:
                ActionHandler.handleClick(this.handler, view);
                return;
            default:
                ActionHandler.handleLongClick(this.handler, view);
                return;
        }
    }
}
