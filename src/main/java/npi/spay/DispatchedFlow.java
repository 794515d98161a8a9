/*
 * Flow decorator that wraps each downstream collector in a DispatchedCollector carrying the event
 * packet, dispatch config and dispatcher, then collects the upstream flow through that wrapper.
 */
package npi.spay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import valvovia.CoroutineIntrinsics;

public final class DispatchedFlow implements Flow {
    public final Flow flow;
    public final EventPacket eventPacket;
    public final DispatchConfig dispatchConfig;
    public final CoroutineDispatcher dispatcher;

    public DispatchedFlow(Flow flow, EventPacket eventPacket, DispatchConfig dispatchConfig, CoroutineDispatcher coroutineDispatcher) {
        this.flow = flow;
        this.eventPacket = eventPacket;
        this.dispatchConfig = dispatchConfig;
        this.dispatcher = coroutineDispatcher;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Upstream values reach the caller only through the wrapper, and each collect call builds
        // its own wrapper, so separate collections share none of its state.
        Object collect = this.flow.collect(new DispatchedCollector(flowCollector, this.eventPacket, this.dispatchConfig, this.dispatcher), continuation);
        // A suspension marker is returned as-is so the coroutine can resume later; any completed
        // result is reported as Unit.
        return collect == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
