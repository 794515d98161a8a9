/*
 * Dispatches view clicks back to static BnplFragment methods, with the target chosen by a kind
 * captured at construction.
 */
package npi.spay;

import android.view.View;

public final class QuinaryClickListener implements View.OnClickListener {
    public final int kind;
    public final BnplFragment fragment;

    public QuinaryClickListener(BnplFragment bnplFragment, int kind) {
        this.kind = kind;
        this.fragment = bnplFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 reaches handleClick; all other kinds fall through to handleLongClick.
        switch (this.kind) {
            case 0:
                BnplFragment.handleClick(this.fragment, view);
                return;
            default:
                BnplFragment.handleLongClick(this.fragment, view);
                return;
        }
    }
}
