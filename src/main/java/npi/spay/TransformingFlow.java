/*
 * Flow that collects its SourceFlow through a FilterCollector built from the downstream collector
 * and the given FlowFilter.
 */
package npi.spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import valvovia.CoroutineIntrinsics;

public final class TransformingFlow implements Flow {

    public final FlowFilter filter;
    public final SourceFlow source;

    public TransformingFlow(SourceFlow sourceFlow, FlowFilter flowFilter) {
        this.source = sourceFlow;
        this.filter = flowFilter;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The filter is paired with the collector anew on each collect call; a suspension marker
        // is returned unchanged and any completed result becomes Unit.
        Object collect = this.source.collect(new FilterCollector(flowCollector, this.filter), continuation);
        return collect == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
