/*
 * Wraps a StateFlow as a plain Flow. Collecting it passes each downstream collector through a new
 * StateForwardingCollector.
 */
package spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

import valvovia.CoroutineIntrinsics;

public final class StateFlowForwarder implements Flow {
    public final StateFlow source;

    public StateFlowForwarder(StateFlow stateFlow) {
        this.source = stateFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = this.source.collect(new StateForwardingCollector(flowCollector), continuation);
        // A suspension marker must be returned as is so the caller suspends; otherwise Unit is
        // returned.
        if (result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
