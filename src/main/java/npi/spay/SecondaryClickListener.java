/*
 * Forwards a view click to one of two static SecondaryHandler methods, picked by an integer kind
 * set once in the constructor.
 */
package npi.spay;

import android.view.View;

public final class SecondaryClickListener implements View.OnClickListener {
    public final int kind;
    public final SecondaryHandler handler;

    public SecondaryClickListener(SecondaryHandler secondaryHandler, int kind) {
        this.kind = kind;
        this.handler = secondaryHandler;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 maps to handleClick, and any value besides 0 maps to handleLongClick.
        switch (this.kind) {
            case 0:
                SecondaryHandler.handleClick(this.handler, view);
                return;
            default:
                SecondaryHandler.handleLongClick(this.handler, view);
                return;
        }
    }
}
