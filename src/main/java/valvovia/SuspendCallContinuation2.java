/*
 * Saved state of a suspended accumulateDelta call on one accumulator, with the resume value in
 * result and the step in label.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of {@link ScrollDeltaAccumulator#accumulateDelta}. */
public final class SuspendCallContinuation2 extends ContinuationImpl {
    public final ScrollDeltaAccumulator accumulator;
    public Object result;
    public int label;

    public SuspendCallContinuation2(ScrollDeltaAccumulator scrollDeltaAccumulator, ContinuationImpl continuation) {
        super(continuation);
        this.accumulator = scrollDeltaAccumulator;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters accumulateDelta with the sign bit of label set, marking a resumption that
        // continues from the state kept here.
        return this.accumulator.accumulateDelta(0.0f, this);
    }
}
