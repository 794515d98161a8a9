/*
 * Walks queue entries starting from a given entry, using Guava's AbstractSequentialIterator, which
 * yields each entry and asks computeNext for the next one until it gets null. Variant 0 follows
 * primary-queue links, and any other value follows secondary-queue links. The queue must be an
 * EntryQueue, since computeNext casts it to compare against its head.
 */
package valvovia;

import com.google.common.collect.AbstractSequentialIterator;

import java.util.AbstractQueue;

public final class NodeSequenceIterator extends AbstractSequentialIterator {
    public final int variant;
    public final AbstractQueue queue;

    public NodeSequenceIterator(AbstractQueue queue, QueueEntry startEntry, int i) {
        super(startEntry);
        this.variant = i;
        this.queue = queue;
    }

    // Iteration ends when the chain comes back to the queue's head sentinel.
    @Override // com.google.common.collect.AbstractSequentialIterator
    public final Object computeNext(Object obj) {
        switch (this.variant) {
            case 0:
                QueueEntry primaryNext = ((QueueEntry) obj).nextInPrimaryQueue();
                return primaryNext == ((EntryQueue) this.queue).head ? null : primaryNext;
            default:
                QueueEntry secondaryNext = ((QueueEntry) obj).nextInSecondaryQueue();
                return secondaryNext == ((EntryQueue) this.queue).head ? null : secondaryNext;
        }
    }
}
