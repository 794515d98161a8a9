/*
 * Applies each animated float to the m instance, with mode choosing how. Modes 1 and 2 run the
 * same code and pass the value to m.a. Mode 0 and every other mode use it as the alpha of views b,
 * c and e. The animated value must be a Float, or the cast throws. The getClass call on the
 * manager throws if the manager is null, before any other work.
 */
package valvovia;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.exoplayer2.ui.m;

public final class PlayerControlsAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;

    public final m controlsManager;

    public PlayerControlsAnimatorListener(m manager, int i) {
        this.mode = i;
        this.controlsManager = manager;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.mode) {
            case 0: {
                m manager = this.controlsManager;
                manager.getClass();
                float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
                View view = manager.b;
                // Each view that is not null gets the same alpha, so the three fade in step. A
                // null view is skipped rather than treated as an error.
                if (view != null) {
                    view.setAlpha(floatValue);
                }
                View secondView = manager.c;
                if (secondView != null) {
                    secondView.setAlpha(floatValue);
                }
                View thirdView = manager.e;
                if (thirdView != null) {
                    thirdView.setAlpha(floatValue);
                    break;
                }
                break;
            }
            case 1: {
                m manager = this.controlsManager;
                manager.getClass();
                manager.a(((Float) animation.getAnimatedValue()).floatValue());
                break;
            }
            case 2: {
                m manager = this.controlsManager;
                manager.getClass();
                manager.a(((Float) animation.getAnimatedValue()).floatValue());
                break;
            }
            // Same code as mode 0, so every mode other than 1 and 2 fades the three views.
            default: {
                m manager = this.controlsManager;
                manager.getClass();
                float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
                View view = manager.b;
                if (view != null) {
                    view.setAlpha(floatValue);
                }
                View secondView = manager.c;
                if (secondView != null) {
                    secondView.setAlpha(floatValue);
                }
                View thirdView = manager.e;
                if (thirdView != null) {
                    thirdView.setAlpha(floatValue);
                    break;
                }
                break;
            }
        }
    }
}
