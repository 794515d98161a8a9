/*
 * A thread-safe FIFO queue that holds at most capacity items: adding to a full queue first evicts
 * the oldest entries.
 */
package com.misavel.prevention;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.collections.CollectionsKt;

public final class BoundedQueue extends ConcurrentLinkedQueue {
    /**
     * Not final, because setCapacity changes it; the new limit takes effect on the next add.
     */
    public int capacity;

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public final int size() {
        return sizeInternal();
    }

    public int sizeInternal() {
        return super.size();
    }

    // drops the oldest items until there is room for the new one
    @Override
    public synchronized boolean add(Object item) {
        // It loops rather than polling once, so that after capacity is lowered several old items
        // are dropped. For example, with 5 items and capacity 3, the loop polls three times,
        // leaving 2 items plus the new one.
        while (size() >= this.capacity) {
            poll();
        }
        return super.add(item);
    }

    public final synchronized void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public final synchronized void offerItem(Object item) {
        add(item);
    }

    public final synchronized List toList() {
        return CollectionsKt.toList(this);
    }
}
