/*
 * Acts as a subscriber channel of a broadcast channel and uses the broadcast's capacity for its
 * own buffer. Cancelling it first removes it from the broadcast's subscribers and then runs the
 * normal channel cancellation. Both steps run under the broadcast's lock.
 */
package valvovia;

import java.util.concurrent.locks.Lock;

import kotlinx.coroutines.channels.BroadcastChannelImpl;
import kotlinx.coroutines.channels.BufferedChannel;

public final class SubscriptionChannel extends BufferedChannel {
    public final BroadcastChannelImpl broadcast;

    public SubscriptionChannel(BroadcastChannelImpl channelImpl) {
        super(channelImpl.getCapacity(), null, 2, null);
        this.broadcast = channelImpl;
    }

    @Override
    public final boolean cancelImpl$kotlinx_coroutines_core(Throwable th) {
        BroadcastChannelImpl broadcastChannelImpl = this.broadcast;
        Lock lock = broadcastChannelImpl.p;
        // The lock covers both removal and cancellation, so other code holding the lock sees both
        // steps or neither. The finally block releases the lock even when cancellation throws.
        lock.lock();
        try {
            BroadcastChannelImpl._access$removeSubscriber(broadcastChannelImpl, this);
            return super.cancelImpl$kotlinx_coroutines_core(th);
        } finally {
            lock.unlock();
        }
    }
}
