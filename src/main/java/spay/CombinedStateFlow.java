/*
 * Builds a flow on top of a StateFlow. Collecting it collects the source through a
 * CombinedStateCollector, which is given the downstream collector together with the mapper, filter
 * and context held here.
 */
package spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

import valvovia.CoroutineIntrinsics;

public final class CombinedStateFlow implements Flow {
    public final StateFlow source;
    public final StateMapper mapper;
    public final StateFilter filter;
    public final ProcessContext config;

    public CombinedStateFlow(StateFlow stateFlow, StateMapper stateMapper, StateFilter stateFilter, ProcessContext context) {
        this.source = stateFlow;
        this.mapper = stateMapper;
        this.filter = stateFilter;
        this.config = context;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Each collect call makes its own collector, so separate collections share only the
        // source, mapper, filter and context.
        Object result = this.source.collect(new CombinedStateCollector(flowCollector, this.mapper, this.filter, this.config), continuation);
        // A suspension marker is passed back unchanged; any other result becomes Unit.
        if (result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
