/*
 * Exposes a StateFlow as a plain Flow by collecting it through a PassThroughCollector that wraps
 * the caller's collector.
 */
package npi.spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

import valvovia.CoroutineIntrinsics;

public final class StateFlowPassThroughFlow implements Flow {

    public final StateFlow stateFlow;

    public StateFlowPassThroughFlow(StateFlow stateFlow) {
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Collecting a StateFlow does not complete on its own, so this call normally ends only on
        // cancellation; a suspension marker passes through and any other result becomes Unit.
        Object collect = this.stateFlow.collect(new PassThroughCollector(flowCollector), continuation);
        return collect == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
