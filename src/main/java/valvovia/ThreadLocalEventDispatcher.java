/*
 * Delivers each event by handing one task per subscriber to that subscriber's executor. A
 * per-thread queue and a per-thread dispatching flag keep events posted on one thread going out in
 * posting order.
 */
package valvovia;

import com.google.common.base.Preconditions;

import java.util.Iterator;
import java.util.Objects;
import java.util.Queue;

public final class ThreadLocalEventDispatcher extends IteratorConsumer {
    public final ThreadLocalInit queueHolder = new ThreadLocalInit(2);
    public final ThreadLocalInit dispatchingFlag = new ThreadLocalInit(3);

    @Override
    public final void accept(Object obj, Iterator it) {
        Preconditions.checkNotNull(obj);
        Preconditions.checkNotNull(it);
        Queue queue = (Queue) this.queueHolder.get();
        Objects.requireNonNull(queue);
        queue.offer(new PendingEvent(obj, it));
        // Events posted while already dispatching are drained by the outer call.
        if ((Boolean) this.dispatchingFlag.get()) {
            return;
        }
        this.dispatchingFlag.set(Boolean.TRUE);
        try {
            while (true) {
                PendingEvent pendingEvent = (PendingEvent) queue.poll();
                if (pendingEvent == null) {
                    return;
                }
                // If an executor runs the task inline and it posts event B while A is going out, B
                // waits until A has reached all of its remaining subscribers.
                while (pendingEvent.subscribers.hasNext()) {
                    EventSubscriber eventSubscriber = (EventSubscriber) pendingEvent.subscribers.next();
                    Object event = pendingEvent.event;
                    eventSubscriber.executor.execute(new PlayerListener2(22, eventSubscriber, event));
                }
            }
        } finally {
            // Both thread locals are cleared on exit, even after an exception, so the next call on
            // this thread starts with a fresh queue and flag.
            this.dispatchingFlag.remove();
            this.queueHolder.remove();
        }
    }
}
