/*
 * On each animation frame, interpolates a value between two fixed endpoints and hands it, together
 * with a fixed Rect, to the helper's c through updateClipBoundsAndCornerRadius.
 */
package valvovia;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.animation.AnimationUtils;

public final class ClipBoundsAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final com.google.android.material.search.i_2 animationHelper;
    public final float fromValue;
    public final float toValue;
    public final Rect clipBounds;

    public ClipBoundsAnimatorListener(com.google.android.material.search.i_2 animationHelper, float fromValue, float toValue, Rect clipBounds) {
        this.animationHelper = animationHelper;
        this.fromValue = fromValue;
        this.toValue = toValue;
        this.clipBounds = clipBounds;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        com.google.android.material.search.i_2 helper = this.animationHelper;
        // Throws NullPointerException here if the helper is null, before any interpolation
        // happens.
        helper.getClass();
        // The interpolation is linear: going from 0 to 24 at fraction 0.25 gives 6.
        float lerp = AnimationUtils.lerp(this.fromValue, this.toValue, valueAnimator.getAnimatedFraction());
        // The same Rect instance is passed on every frame.
        Rect rect = this.clipBounds;
        helper.c.updateClipBoundsAndCornerRadius(rect, lerp);
    }
}
