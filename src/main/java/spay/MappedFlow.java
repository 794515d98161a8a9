/*
 * Wraps a flow so that each collection goes through a MappingCollector built from the downstream
 * collector and the stored ProcessContext.
 */
package spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import valvovia.CoroutineIntrinsics;

public final class MappedFlow implements Flow {
    public final Flow flow;
    /**
     * Holds the ProcessContext passed in, which is handed to every MappingCollector.
     */
    public final ProcessContext mapper;

    public MappedFlow(Flow flow, ProcessContext context) {
        this.flow = flow;
        this.mapper = context;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = this.flow.collect(new MappingCollector(flowCollector, this.mapper), continuation);
        // A suspension marker is passed back as is; otherwise Unit is returned.
        if (result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
