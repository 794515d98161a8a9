/*
 * Chooses by kind the spring used to animate shared-element bounds; both Rect arguments are
 * ignored.
 */
package valvovia;

import androidx.compose.animation.BoundsTransform;
import androidx.compose.animation.SharedTransitionScopeKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.VisibilityThresholdsKt;
import androidx.compose.ui.geometry.Rect;

public final class SpringBoundsTransform implements BoundsTransform {
    public final int kind;

    public SpringBoundsTransform(int i) {
        this.kind = i;
    }

    @Override
    public final FiniteAnimationSpec createAnimationSpec(Rect rect, Rect rect2) {
        switch (this.kind) {
            case 0:
                // Damping ratio 1 gives a spring with no bounce, stiffness 400, and the Rect
                // visibility threshold.
                return AnimationSpecKt.spring(1.0F, 400.0F,
                        VisibilityThresholdsKt.getVisibilityThreshold(Rect.Companion));
            case 1:
                // Mask 3 marks the first two parameters as defaulted, so the passed 0.0F values
                // are ignored in favour of the defaults.
                return AnimationSpecKt.spring$default(0.0F, 0.0F,
                        VisibilityThresholdsKt.getVisibilityThreshold(Rect.Companion), 3, null);
            default:
                return SharedTransitionScopeKt.a;
        }
    }
}
