/*
 * On each frame of a value animator, builds an intermediate set of window insets between a start
 * set and a target set. It hands that set, the view and the animation to g_2.k. The frame's
 * fraction is stored on the shared WindowInsetsAnimationCompat, and its interpolated form drives
 * the blend. Only the inset types whose bits are set in animationMask are blended; the other types
 * keep their target values.
 */
package valvovia;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Collections;

public final class InsetsAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WindowInsetsAnimationCompat animation;
    public final WindowInsetsCompat targetInsets;
    public final WindowInsetsCompat startInsets;
    public final int animationMask;
    public final View view;

    public InsetsAnimationUpdateListener(WindowInsetsAnimationCompat windowInsetsAnimationCompat, WindowInsetsCompat targetInsets, WindowInsetsCompat startInsets, int animationMask, View view) {
        this.animation = windowInsetsAnimationCompat;
        this.targetInsets = targetInsets;
        this.startInsets = startInsets;
        this.animationMask = animationMask;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The raw fraction is pushed into the animation first, so that getInterpolatedFraction
        // below reflects this frame's progress through the animation's own interpolator.
        float animatedFraction = valueAnimator.getAnimatedFraction();
        WindowInsetsAnimationCompat windowInsetsAnimationCompat = this.animation;
        windowInsetsAnimationCompat.setFraction(animatedFraction);
        float interpolatedFraction = windowInsetsAnimationCompat.getInterpolatedFraction();
        PathInterpolator pathInterpolator = androidx.core.view.g_2.f;
        WindowInsetsCompat windowInsetsCompat = this.targetInsets;
        // The builder starts as a copy of the target insets, and the loop then rewrites each of
        // the ten single-bit types from 1 to 512.
        WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(windowInsetsCompat);
        // Walk every inset type bit; animated types are interpolated between start and target
        for (int i = 1; i <= 512; i <<= 1) {
            // Types outside the mask are copied straight from the target.
            if ((this.animationMask & i) == 0) {
                builder.setInsets(i, windowInsetsCompat.getInsets(i));
            } else {
                Insets insets = windowInsetsCompat.getInsets(i);
                Insets insets2 = this.startInsets.getInsets(i);
                // WindowInsetsCompat.a receives the target insets and four amounts, each scaled by
                // the remaining fraction and rounded by adding 0.5 before truncation. For example,
                // target top 100, start top 0 and interpolated fraction 0.25 give 100 * 0.75 + 0.5
                // = 75.5, which truncates to 75.
                float f = 1.0f - interpolatedFraction;
                builder.setInsets(i, WindowInsetsCompat.a(insets, (int) (((insets.left - insets2.left) * f) + 0.5d), (int) (((insets.top - insets2.top) * f) + 0.5d), (int) (((insets.right - insets2.right) * f) + 0.5d), (int) (((insets.bottom - insets2.bottom) * f) + 0.5d)));
            }
        }
        // The list passed here holds exactly one animation, the one whose fraction was just set.
        androidx.core.view.g_2.k(this.view, builder.build(), Collections.singletonList(windowInsetsAnimationCompat));
    }
}
