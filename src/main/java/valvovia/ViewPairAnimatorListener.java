/*
 * On every animation frame, passes the animator's current fraction together with the stored from
 * and to views to the owner's applyFraction, so the owner decides how the pair changes.
 */
package valvovia;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * An AnimatorUpdateListener that updates a {@link ViewFractionAnimator} for a given view pair.
 */
public final class ViewPairAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewFractionAnimator owner;
    public final View fromView;
    public final View toView;

    public ViewPairAnimatorListener(ViewFractionAnimator owner, View fromView, View toView) {
        this.owner = owner;
        this.fromView = fromView;
        this.toView = toView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // getAnimatedFraction already has the animator's interpolator applied, so an overshooting
        // interpolator can pass values below 0 or above 1.
        owner.applyFraction(fromView, toView, animation.getAnimatedFraction());
    }

}
