/*
 * Fans events out to a list of ListenerQueue objects. post appends an event to every queue, and
 * dispatch hands each queue not already scheduled to that queue's executor, which runs the queue
 * itself. The scheduled flag is read and written under the queue's lock, so a queue is not
 * submitted again until the flag is cleared.
 */
package valvovia;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;

public final class EventBus2 {
    public static final LazyLogger LOGGER = new LazyLogger(EventBus2.class);
    public final List listeners = Collections.synchronizedList(new ArrayList());

    public final void dispatch() {
        boolean shouldSchedule;
        // Indexed loop without the list lock; each size and get call is synchronized on its own.
        for (int i = 0; i < this.listeners.size(); i++) {
            ListenerQueue queue = (ListenerQueue) this.listeners.get(i);
            synchronized (queue) {
                // The test and the set happen inside one lock, so two dispatching threads cannot
                // both submit the same queue.
                if (!queue.scheduled) {
                    queue.scheduled = true;
                    shouldSchedule = true;
                } else {
                    shouldSchedule = false;
                }
            }
            if (shouldSchedule) {
                try {
                    queue.executor.execute(queue);
                } catch (Exception e) {
                    synchronized (queue) {
                        queue.scheduled = false;
                    }
                    LOGGER.get().log(Level.SEVERE, "Exception while running callbacks for " + queue.listener + " on " + queue.executor, e);
                    throw e;
                }
            }
        }
    }

    public final void post(ListenerEvent event) {
        Preconditions.checkNotNull(event, "event");
        Preconditions.checkNotNull(event, "label");
        // The list's own synchronization covers single calls but not iteration, so its lock is
        // held for the whole loop.
        synchronized (this.listeners) {
            for (ListenerQueue queue : (List<ListenerQueue>) this.listeners) {
                synchronized (queue) {
                    queue.events.add(event);
                    queue.labels.add(event);
                }
            }
        }
    }
}
