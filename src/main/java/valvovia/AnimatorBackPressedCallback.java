/*
 * Plays a fixed animator set on each back press; the callback starts enabled, so it takes back
 * presses as soon as it is registered.
 */
package valvovia;

import android.animation.AnimatorSet;

import androidx.activity.OnBackPressedCallback;

public final class AnimatorBackPressedCallback extends OnBackPressedCallback {
    public final AnimatorSet animatorSet;

    public AnimatorBackPressedCallback(AnimatorSet animatorSet) {
        super(true);
        this.animatorSet = animatorSet;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        this.animatorSet.start();
    }
}
