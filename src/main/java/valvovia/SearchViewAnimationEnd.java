/*
 * Animator listener that clears field i of the given search view when its animation ends. Both
 * variants do the same thing, so the stored variant does not change behaviour.
 */
package valvovia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SearchViewAnimationEnd extends AnimatorListenerAdapter {
    public final int variant;
    public final com.google.android.material.search.c_2 searchView;

    public SearchViewAnimationEnd(com.google.android.material.search.c_2 searchView, int variant) {
        this.variant = variant;
        this.searchView = searchView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.variant) {
            case 0:
                // onAnimationEnd also runs after a cancelled animation, so i is cleared either
                // way.
                this.searchView.i = null;
                return;
            default:
                this.searchView.i = null;
                return;
        }
    }
}
