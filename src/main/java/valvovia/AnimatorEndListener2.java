/*
 * Forwards an Animator's end event to an AnimatedDrawableState, running the owner's update before
 * notifying its optional callback with the owner's drawable.
 */
package valvovia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public final class AnimatorEndListener2 extends AnimatorListenerAdapter {
    public final AnimatedDrawableState owner;

    public AnimatorEndListener2(AnimatedDrawableState owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.owner.update();
        // Read once into a local so the null check and the call use the same object.
        Animatable2Compat.AnimationCallback callback = owner.callback;
        if (callback != null) {
            callback.onAnimationEnd(owner.drawable);
        }

    }
}
