/*
 * Frame callback that advances a Transition to the given frame time, using a stored duration
 * scale.
 */
package valvovia;

import androidx.compose.animation.core.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransitionFrameCallback implements Function1 {
    public final Transition transition;
    public final float durationScale;

    public TransitionFrameCallback(Transition transition, float durationScale) {
        this.transition = transition;
        this.durationScale = durationScale;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long frameTime = ((Long) obj).longValue();
        Transition transition = this.transition;
        // Frames arriving while the transition is seeking are dropped; Unit is returned either
        // way.
        if (!transition.isSeeking()) {
            transition.onFrame$animation_core(frameTime, this.durationScale);
        }
        return Unit.INSTANCE;
    }
}
