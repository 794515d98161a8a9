/*
 * Handles an animation's cancel callback by calling end() on the same animator, so a cancelled
 * animation is also jumped to its end values.
 */
package valvovia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CancelEndAnimatorListener extends AnimatorListenerAdapter {
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        animator.end();
    }
}
