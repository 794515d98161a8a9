/*
 * Forwards each ValueAnimator frame for one view to a handler chosen by an integer kind set at
 * construction, letting one listener class drive several animations.
 */
package npi.spay;

import android.animation.ValueAnimator;
import android.view.View;

import ru.evtatia.sdk.kassa.payments.ui.AnimateContentChangeKt;
import ru.evtatia.sdk.kassa.payments.ui.BottomSheetFragmentTransition;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View view;

    public AnimatorUpdateDispatcher(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kinds 0 and 2 and the default pass the animator on so the target can read the current
        // animated value; kind 1 ignores it and sets the view fully transparent on every frame;
        // any kind above 2 takes the default branch.
        switch (this.kind) {
            case 0:
                AnimationUpdateLambda.update(this.view, valueAnimator);
                return;
            case 1:
                this.view.setAlpha(0.0f);
                return;
            case 2:
                AnimateContentChangeKt.a(this.view, valueAnimator);
                return;
            default:
                BottomSheetFragmentTransition.a(this.view, valueAnimator);
                return;
        }
    }
}
