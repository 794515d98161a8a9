/*
 * ExitTransition that wraps one TransitionData given at construction and returns that same
 * instance from getData$animation on every call.
 */
package valvovia;

import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.TransitionData;

public final class DataExitTransition extends ExitTransition {

    public final TransitionData data;

    public DataExitTransition(TransitionData transitionData) {
        super(null);
        this.data = transitionData;
    }

    @Override // androidx.compose.animation.ExitTransition
    public final TransitionData getData$animation() {
        return this.data;
    }
}
