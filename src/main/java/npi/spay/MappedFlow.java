/*
 * Flow that collects its StateFlowWrapper through a KfpMetrics collector wrapped around the
 * caller's collector, so every value passes through that wrapper before reaching downstream.
 */
package npi.spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import valvovia.CoroutineIntrinsics;

public final class MappedFlow implements Flow {

    public final StateFlowWrapper wrapper;

    public MappedFlow(StateFlowWrapper stateFlowWrapper) {
        this.wrapper = stateFlowWrapper;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.wrapper.collect(new KfpMetrics(flowCollector), continuation);
        // The suspension marker is returned unchanged; any other result becomes Unit.
        return collect == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
