/*
 * Forwards a value to the downstream collector only when its key, taken by the flow's keySelector,
 * is not judged equivalent to the last forwarded key. That key lives in a Ref supplied by whoever
 * creates this collector. emit runs as a two-state machine whose state sits in a
 * DistinctUntilChangedEmitContinuation.
 */
package valvovia;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;

public final class DistinctUntilChangedCollector implements FlowCollector {
    public final DistinctUntilChangedFlow flow;
    public final Ref.ObjectRef previousKey;
    public final FlowCollector downstream;

    public DistinctUntilChangedCollector(DistinctUntilChangedFlow distinctUntilChangedFlow, Ref.ObjectRef objectRef, FlowCollector flowCollector) {
        this.flow = distinctUntilChangedFlow;
        this.previousKey = objectRef;
        this.downstream = flowCollector;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        DistinctUntilChangedEmitContinuation emitContinuation;
        resolve: {
            // Reuse the continuation when this call resumes a suspended emit
            if (continuation instanceof DistinctUntilChangedEmitContinuation) {
                emitContinuation = (DistinctUntilChangedEmitContinuation) continuation;
                int label = emitContinuation.label;
                // The sign bit marks a resumption; subtracting MIN_VALUE clears it so label again
                // reads 0 or 1.
                if ((label & 0x80000000) != 0) {
                    emitContinuation.label = label - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            emitContinuation = new DistinctUntilChangedEmitContinuation(this, continuation);
        }
        Object result = emitContinuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = emitContinuation.label;
        if (label != 0) {
            // Label 1 means the downstream emit suspended and has now resumed; throwOnFailure
            // rethrows any failure it ended with.
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            Function1 function1 = this.flow.keySelector;
            Object key = function1.invoke(obj);
            Ref.ObjectRef objectRef = this.previousKey;
            Object previous = objectRef.element;
            // While previousKey holds NULL, no comparison is made and the value passes. Starting
            // from NULL, with identity keys and equals, the values 1, 1, 2 forward 1 and 2.
            if (previous != NullSurrogateKt.NULL) {
                Function2 function2 = this.flow.areEquivalent;
                if (((Boolean) function2.invoke(previous, key)).booleanValue()) {
                    return Unit.INSTANCE;
                }
            }
            // The key is stored before the downstream emit runs, so it stays recorded even if that
            // emit throws.
            objectRef.element = key;
            emitContinuation.label = 1;
            if (this.downstream.emit(obj, emitContinuation) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
