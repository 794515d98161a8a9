/*
 * An animator listener for a BaseTransientBottomBar. When the animation ends, it passes the stored
 * event to the bar's a method. In mode 1 it also calls animateContentOut on the bar's i when the
 * animation starts.
 */
package valvovia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final BaseTransientBottomBar bar;
    public final int event;

    public SnackbarAnimatorListener(BaseTransientBottomBar baseTransientBottomBar, int event, int mode) {
        this.mode = mode;
        this.bar = baseTransientBottomBar;
        this.event = event;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Both modes do the same thing on end; mode only changes what happens at start.
        switch (this.mode) {
            case 0:
                this.bar.a(this.event);
                return;
            default:
                this.bar.a(this.event);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 1:
                BaseTransientBottomBar baseTransientBottomBar = this.bar;
                // The first argument is 0, so the content animation starts as soon as the animator
                // does; the bar's b is the second argument.
                baseTransientBottomBar.i.animateContentOut(0, baseTransientBottomBar.b);
                return;
            default:
                // Modes other than 1 keep the adapter's default start behavior.
                super.onAnimationStart(animator);
                return;
        }
    }
}
