/*
 * Saved state of a suspended predicate count over a flow: the tally in count, the resume value in
 * result and the step in label.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowKt;

/** Continuation of {@code FlowKt.count} with a predicate. */
public final class CountContinuation2 extends ContinuationImpl {
    public Ref.IntRef count;
    public Object result;
    public int label;

    public CountContinuation2(Continuation<Object> continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so count reuses this object's saved state instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return FlowKt.count(null, null, this);
    }
}
