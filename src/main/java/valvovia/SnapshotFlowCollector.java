/*
 * Coroutine body that turns block into a snapshot flow and collects it with a
 * JobRelaunchCollector. That collector receives this coroutine's scope, a Ref shared for the whole
 * collection, and the stored collector. The scope reaches the coroutine through create, and
 * invokeSuspend reads it on the first step. The coroutine stays suspended until the flow
 * completes.
 */
package valvovia;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class SnapshotFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Set only by create and read once, on the first step.
     */
    public Object scope;
    /**
     * Read by snapshotFlow. The flow emits again when snapshot state read inside block changes the
     * result.
     */
    public final Function0 block;
    /**
     * Handed to JobRelaunchCollector; this class never calls it directly.
     */
    public final Function3 collector;

    public SnapshotFlowCollector(Function0 block, Function3 collector, Continuation continuation) {
        super(2, continuation);
        this.block = block;
        this.collector = collector;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SnapshotFlowCollector snapshotFlowCollector = new SnapshotFlowCollector(this.block, this.collector, continuation);
        // invokeSuspend gets the scope only through this field, because the scope is not passed to
        // it.
        snapshotFlowCollector.scope = obj;
        return snapshotFlowCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SnapshotFlowCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            // Created per run with a null element. JobRelaunchCollector keeps the same ref across
            // emissions, so what it stores there outlives a single emission.
            Ref.ObjectRef objectRef = new Ref.ObjectRef();
            Flow snapshotFlow = SnapshotStateKt.snapshotFlow(this.block);
            JobRelaunchCollector jobRelaunchCollector = new JobRelaunchCollector(objectRef, coroutineScope, this.collector);
            // Set before collect, so a resume lands in the label-1 branch.
            this.label = 1;
            if (snapshotFlow.collect(jobRelaunchCollector, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        // Reached after the flow completes, either directly or on resume at label 1.
        return Unit.INSTANCE;
    }
}
