package npi.spay;

import android.view.View;

public final class TertiaryClickListener implements View.OnClickListener {
    public final int kind;
    public final TertiaryHandler handler;

    public TertiaryClickListener(TertiaryHandler tertiaryHandler, int kind) {
        this.kind = kind;
        this.handler = tertiaryHandler;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls handleClick. Every other value calls handleLongClick.
        switch (this.kind) {
            case 0:
                TertiaryHandler.handleClick(this.handler, view);
                return;
            default:
                TertiaryHandler.handleLongClick(this.handler, view);
                return;
        }
    }
}
