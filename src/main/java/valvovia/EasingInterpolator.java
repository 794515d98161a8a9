/*
 * Adapts a ConstraintLayout Easing curve to Android's Interpolator by narrowing the curve's double
 * result for the input fraction to a float.
 */
package valvovia;

import android.view.animation.Interpolator;

import androidx.constraintlayout.core.motion.utils.Easing;

public final class EasingInterpolator implements Interpolator {

    public final int mode;

    public final Easing easing;

    public EasingInterpolator(Easing easing, int mode) {
        this.mode = mode;
        this.easing = easing;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        Easing easing = this.easing;
        // All three mode branches call the same easing with the same input, so mode never changes
        // the result.
        switch (this.mode) {
            case 0:
                return (float) easing.get(input);
            case 1:
                return (float) easing.get(input);
            default:
                return (float) easing.get(input);
        }
    }
}
