/*
 * Flow that replays its upstream through a WebApiEventParsingCollector wrapped around the
 * downstream collector, so downstream sees only what that collector passes on.
 */
package tech.jalveno.sdk.videoplatform.obfuscated;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import valvovia.CoroutineIntrinsics;

public final class UnitFlow implements Flow {
    public final Flow upstream;

    public UnitFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.upstream.collect(new WebApiEventParsingCollector(flowCollector), continuation);
        // While upstream is suspended the suspension marker is passed through; once collection
        // completes the result becomes Unit.
        return objCollect == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? objCollect : Unit.INSTANCE;
    }
}
