/*
 * Saved state for a suspended fixedPeriodTicker call. It holds the deadline and delay in
 * nanoseconds, the target channel, the resumed result and the label.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.channels.TickerChannelsKt;

public final class TickerContinuation extends ContinuationImpl {
    public long deadlineNanos;
    public long delayNanos;
    public SendChannel channel;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the ticker picks up its saved state.
        this.label |= 0x80000000;
        // The ticker reads its state from this continuation, so the other arguments are passed as
        // zero and null.
        return TickerChannelsKt._access$fixedPeriodTicker(0L, 0L, null, this);
    }

    public TickerContinuation(Continuation continuation) {
        super(continuation);
    }
}
