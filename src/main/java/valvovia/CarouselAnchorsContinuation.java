/*
 * Continuation for a suspending processNewAnchors call on a CarouselSwipeableState. Every resume
 * records the delivered value, flags label as resumed and calls processNewAnchors again on the
 * same state with this object as its continuation, so the call carries on from the step that label
 * records.
 */
package valvovia;

import androidx.constraintlayout.compose.carousel.CarouselSwipeableState;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CarouselAnchorsContinuation extends ContinuationImpl {
    public int label;
    public CarouselSwipeableState savedState;
    public Map savedAnchors;
    public float savedValue;
    public Object result;
    public final CarouselSwipeableState state;

    public CarouselAnchorsContinuation(CarouselSwipeableState carouselSwipeableState, Continuation continuation) {
        super(continuation);
        this.state = carouselSwipeableState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Kept so that the re-entered call can read the value delivered on resume.
        this.result = obj;
        // The sign bit marks a resumed call for processNewAnchors.
        this.label |= Integer.MIN_VALUE;
        return this.state.processNewAnchors$constraintlayout_compose_release(null, null, this);
    }
}
