/*
 * Finishes a bottom app bar's menu animation. Once the animator ends without having been
 * cancelled, it swaps in any pending menu resource and then moves the action menu view to match
 * the stored alignment mode and attachment flag. A cancel only sets a flag, and that flag turns
 * the later end callback into a no-op.
 */
package valvovia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {

    public final BottomAppBar bottomAppBar;
    public final ActionMenuView actionMenuView;
    public final int fabAlignmentMode;
    public final boolean fabAttached;
    public boolean cancelled;

    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int fabAlignmentMode, boolean fabAttached) {
        this.bottomAppBar = bottomAppBar;
        this.actionMenuView = actionMenuView;
        this.fabAlignmentMode = fabAlignmentMode;
        this.fabAttached = fabAttached;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Animator calls onAnimationEnd after onAnimationCancel, so this flag is what keeps the
        // menu work from running after a cancel.
        this.cancelled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (this.cancelled) {
            return;
        }
        BottomAppBar bottomAppBar = this.bottomAppBar;
        // Read before replaceMenu runs, so it reflects the request as it stood when the animation
        // ended; zero counts as no replacement.
        boolean menuReplaced = bottomAppBar.menuResToReplace != 0;
        bottomAppBar.replaceMenu(bottomAppBar.menuResToReplace);
        this.bottomAppBar.translateActionMenuView(this.actionMenuView, this.fabAlignmentMode, this.fabAttached, menuReplaced);
    }
}
