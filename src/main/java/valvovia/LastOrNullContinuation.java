/*
 * Saved state of a suspended FlowKt.lastOrNull call: an object holder in ref, the resume value in
 * result and the step in label.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowKt;

/** Continuation of {@code FlowKt.lastOrNull}. */
public final class LastOrNullContinuation extends ContinuationImpl {
    public int label;
    public Ref.ObjectRef ref;
    public Object result;

    public LastOrNullContinuation(Continuation<Object> continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells lastOrNull it is being resumed, so it continues from the
        // state kept here rather than starting afresh.
        this.label |= Integer.MIN_VALUE;
        return FlowKt.lastOrNull(null, this);
    }
}
