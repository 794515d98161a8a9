/*
 * Kotlin zero-argument callback that marks a captured Compose AnimationState as no longer running
 * and returns Unit. Both branches of invoke make the same call, so every kind value passed to the
 * constructor gives identical behavior.
 */
package valvovia;

import androidx.compose.animation.core.AnimationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationStateStopper implements Function0 {
    public final int kind;
    public final AnimationState state;

    public AnimationStateStopper(int i, AnimationState animationState) {
        this.kind = i;
        this.state = animationState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setRunning$animation_core(false);
                return Unit.INSTANCE;
            default:
                this.state.setRunning$animation_core(false);
                return Unit.INSTANCE;
        }
    }
}
