/*
 * Two suspend helpers, each written as an explicit state machine over a reusable continuation.
 * emitAndAbort emits one value and ends by throwing an AbortFlowException tagged with an owner.
 * collectWhile runs a flow through a predicate collector and swallows only an abort owned by that
 * collector. Each helper saves its locals in its continuation before it suspends and reads them
 * back when it is re-entered with label 1.
 */
package valvovia;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt__LimitKt$collectWhile$collector$1;
import kotlinx.coroutines.flow.internal.AbortFlowException;
import kotlinx.coroutines.flow.internal.FlowExceptions_commonKt;

public abstract class FlowUtils {
    // Emits the value and then aborts the collection owned by the given owner.
    public static final Object emitAndAbort(FlowCollector collector, Object value, Object owner,
            ContinuationImpl continuation) {
        EmitAndAbortContinuation cont;
        // A continuation of the matching type with the sign bit set is a resume of this call, so
        // the bit is cleared and the object is reused. Any other continuation belongs to the
        // caller and is wrapped in a fresh one.
        reuse: {
            if (continuation instanceof EmitAndAbortContinuation) {
                cont = (EmitAndAbortContinuation) continuation;
                int label = cont.label;
                if ((label & 0x80000000) != 0) {
                    cont.label = label - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            cont = new EmitAndAbortContinuation(continuation);
        }
        Object result = cont.result;
        Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        int label = cont.label;
        // Label 0 is the first entry and 1 is a resume after emit suspended. Any other value is
        // rejected.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // On resume the owner argument is not the one from the first call, so the saved owner
            // is used.
            owner = cont.owner;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // Owner and label are stored before emit so that a suspended emit resumes into the
            // label 1 branch.
            cont.owner = owner;
            cont.label = 1;
            if (collector.emit(value, cont) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        // Reached both after an emit that did not suspend and after a resume. The owner lets the
        // matching collector tell its own abort apart from others.
        throw new AbortFlowException(owner);
    }

    // Collects the flow until the predicate stops it through an AbortFlowException owned by this collector.
    public static final Object collectWhile(Flow flow, Function2 predicate, Continuation continuation) {
        CollectWhileContinuation cont;
        reuse: {
            if (continuation instanceof CollectWhileContinuation) {
                cont = (CollectWhileContinuation) continuation;
                int label = cont.label;
                if ((label & 0x80000000) != 0) {
                    cont.label = label - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            cont = new CollectWhileContinuation(continuation);
        }
        Object result = cont.result;
        Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        int label = cont.label;
        // Breaking out of this block means the flow finished normally. Falling through means an
        // abort was caught and must be checked.
        done: {
            FlowKt__LimitKt$collectWhile$collector$1 collector;
            AbortFlowException abort;
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                collector = cont.collector;
                try {
                    ResultKt.throwOnFailure(result);
                    // The flow ended on resume without any abort.
                    break done;
                } catch (AbortFlowException e) {
                    abort = e;
                }
            } else {
                ResultKt.throwOnFailure(result);
                // This collector instance is the owner that checkOwnership compares the caught
                // abort against.
                collector = new FlowKt__LimitKt$collectWhile$collector$1(predicate);
                try {
                    cont.collector = collector;
                    cont.label = 1;
                    if (flow.collect(collector, cont) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    break done;
                } catch (AbortFlowException e) {
                    abort = e;
                }
            }
            // Rethrows an abort owned by another collector, so nested collectWhile calls do not
            // swallow each other's stops.
            FlowExceptions_commonKt.checkOwnership(abort, collector);
            // After a caught abort this throws if the coroutine was cancelled in the meantime.
            JobKt.ensureActive(cont.getContext());
        }
        // Returned for both full and aborted collection.
        return Unit.INSTANCE;
    }
}
