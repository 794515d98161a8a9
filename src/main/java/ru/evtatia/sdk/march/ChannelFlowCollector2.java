/*
 * Flow collector that forwards every emitted value into a SendChannel, so a flow can feed a
 * channel.
 */
package ru.evtatia.sdk.march;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

import valvovia.CoroutineIntrinsics;

public final class ChannelFlowCollector2 implements FlowCollector {
    public final SendChannel channel;

    public ChannelFlowCollector2(SendChannel channel) {
        this.channel = channel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Object send = this.channel.send(value, continuation);
        // If send suspended, its COROUTINE_SUSPENDED marker is passed up so the caller suspends
        // too. Otherwise emit completes with Unit.
        return send == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? send : Unit.INSTANCE;
    }
}
