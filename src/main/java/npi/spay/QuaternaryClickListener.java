/*
 * Routes a view click to one of two static QuaternaryHandler methods, selected by an integer kind
 * fixed when the listener is built.
 */
package npi.spay;

import android.view.View;

public final class QuaternaryClickListener implements View.OnClickListener {
    public final int kind;
    public final QuaternaryHandler handler;

    public QuaternaryClickListener(QuaternaryHandler quaternaryHandler, int kind) {
        this.kind = kind;
        this.handler = quaternaryHandler;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls handleClick; every other value, including negatives, calls handleLongClick.
        switch (this.kind) {
            case 0:
                QuaternaryHandler.handleClick(this.handler, view);
                return;
            default:
                QuaternaryHandler.handleLongClick(this.handler, view);
                return;
        }
    }
}
