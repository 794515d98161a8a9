/*
 * Exposes a StateFlow as a Flow by collecting it through a StateFlowUnitCollector wrapped around
 * the downstream collector.
 */
package npi.spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

import valvovia.CoroutineIntrinsics;

public final class StateFlowUnitFlow implements Flow {

    public final StateFlow stateFlow;

    public StateFlowUnitFlow(StateFlow stateFlow) {
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Each collect call starts its own subscription to the same StateFlow; a suspension marker
        // passes through and every other result is mapped to Unit.
        Object collect = this.stateFlow.collect(new StateFlowUnitCollector(flowCollector), continuation);
        return collect == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
