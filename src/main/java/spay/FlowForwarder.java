/*
 * Wraps a flow so that collecting it collects the source through a ForwardingCollector built
 * around the downstream collector.
 */
package spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import valvovia.CoroutineIntrinsics;

public final class FlowForwarder implements Flow {
    public final Flow source;

    public FlowForwarder(Flow flow) {
        this.source = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = this.source.collect(new ForwardingCollector(flowCollector), continuation);
        // Only the suspension marker is passed back; a collection that finished reports Unit.
        if (result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
