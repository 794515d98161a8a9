/*
 * One-argument function over a ConstraintLayout TransitionHandler, with two modes chosen by
 * variant. Variant 0 reads the argument as an Offset and returns the handler's answer on accepting
 * a first down for on-swipe. Any other variant reads it as a Number and returns the touch-up
 * progress of the handler's transition. Each mode returns the handler's result unchanged.
 */
package valvovia;

import androidx.compose.ui.geometry.Offset;
import androidx.constraintlayout.compose.TransitionHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransitionTouchHandler extends Lambda implements Function1 {
    public final int variant;
    public final TransitionHandler handler;

    public TransitionTouchHandler(TransitionHandler transitionHandler, int variant) {
        super(1);
        this.variant = variant;
        this.handler = transitionHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                {
                    // Offset packs x and y into one long. The suffixed method takes that packed
                    // long directly.
                    long packedValue = ((Offset) obj).unbox_impl();
                    return this.handler.onAcceptFirstDownForOnSwipe_k_4lQ0M(packedValue);
                }
            default:
                {
                    // longValue truncates non-integral numbers; for example, 2.9 becomes 2.
                    long longValue = ((Number) obj).longValue();
                    return TransitionHandler._access$getTransition(this.handler).getTouchUpProgress(longValue);
                }
        }
    }
}
