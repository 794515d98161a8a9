/*
 * Deque view over a delegate that guards every Deque operation with a shared mutex, extending a
 * synchronized queue with the double-ended methods. Each override locks the inherited mutex field,
 * reads the delegate through delegateCollection, makes one call on it and returns the result. Each
 * single call is therefore atomic against other code that locks the same mutex. A sequence of
 * calls, such as peekFirst followed by pollFirst, is not atomic as a whole, and the caller must
 * hold the mutex around it.
 */
package valvovia;

import java.util.Collection;
import java.util.Deque;
import java.util.Iterator;
import java.util.Queue;

public final class SynchronizedDeque extends SynchronizedQueue implements Deque {
    private static final long serialVersionUID = 0;

    @Override
    public final Collection delegateCollection() {
        return (Deque) super.delegateQueue();
    }

    @Override // java.util.Deque
    public final void addFirst(Object e) {
        synchronized (this.mutex) {
            ((Deque) delegateCollection()).addFirst(e);
        }
    }

    @Override // java.util.Deque
    public final void addLast(Object e) {
        synchronized (this.mutex) {
            ((Deque) delegateCollection()).addLast(e);
        }
    }

    @Override
    public final Queue delegateQueue() {
        return (Deque) super.delegateQueue();
    }

    @Override // java.util.Deque
    public final Iterator descendingIterator() {
        Iterator descendingIterator;
        synchronized (this.mutex) {
            descendingIterator = ((Deque) delegateCollection()).descendingIterator();
        }
        return descendingIterator;
    }

    /**
     * getFirst, getLast, pop, removeFirst and removeLast throw on an empty deque, as Deque
     * specifies, and the lock is released as the exception leaves; the peek and poll variants
     * return null instead.
     */
    @Override // java.util.Deque
    public final Object getFirst() {
        Object first;
        synchronized (this.mutex) {
            first = ((Deque) delegateCollection()).getFirst();
        }
        return first;
    }

    @Override // java.util.Deque
    public final Object getLast() {
        Object last;
        synchronized (this.mutex) {
            last = ((Deque) delegateCollection()).getLast();
        }
        return last;
    }

    /**
     * offerFirst and offerLast report a capacity failure by returning false, while addFirst,
     * addLast and push throw instead, following the delegate's Deque contract.
     */
    @Override // java.util.Deque
    public final boolean offerFirst(Object e) {
        boolean offerFirst;
        synchronized (this.mutex) {
            offerFirst = ((Deque) delegateCollection()).offerFirst(e);
        }
        return offerFirst;
    }

    @Override // java.util.Deque
    public final boolean offerLast(Object e) {
        boolean offerLast;
        synchronized (this.mutex) {
            offerLast = ((Deque) delegateCollection()).offerLast(e);
        }
        return offerLast;
    }

    @Override // java.util.Deque
    public final Object peekFirst() {
        Object peekFirst;
        synchronized (this.mutex) {
            peekFirst = ((Deque) delegateCollection()).peekFirst();
        }
        return peekFirst;
    }

    @Override // java.util.Deque
    public final Object peekLast() {
        Object peekLast;
        synchronized (this.mutex) {
            peekLast = ((Deque) delegateCollection()).peekLast();
        }
        return peekLast;
    }

    @Override // java.util.Deque
    public final Object pollFirst() {
        Object pollFirst;
        synchronized (this.mutex) {
            pollFirst = ((Deque) delegateCollection()).pollFirst();
        }
        return pollFirst;
    }

    @Override // java.util.Deque
    public final Object pollLast() {
        Object pollLast;
        synchronized (this.mutex) {
            pollLast = ((Deque) delegateCollection()).pollLast();
        }
        return pollLast;
    }

    @Override // java.util.Deque
    public final Object pop() {
        Object pop;
        synchronized (this.mutex) {
            pop = ((Deque) delegateCollection()).pop();
        }
        return pop;
    }

    @Override // java.util.Deque
    public final void push(Object e) {
        synchronized (this.mutex) {
            ((Deque) delegateCollection()).push(e);
        }
    }

    @Override // java.util.Deque
    public final Object removeFirst() {
        Object removeFirst;
        synchronized (this.mutex) {
            removeFirst = ((Deque) delegateCollection()).removeFirst();
        }
        return removeFirst;
    }

    /**
     * Removes only the first element equal to obj, searching from the head; it returns false and
     * leaves the deque unchanged when nothing matches.
     */
    @Override // java.util.Deque
    public final boolean removeFirstOccurrence(Object obj) {
        boolean removeFirstOccurrence;
        synchronized (this.mutex) {
            removeFirstOccurrence = ((Deque) delegateCollection()).removeFirstOccurrence(obj);
        }
        return removeFirstOccurrence;
    }

    @Override // java.util.Deque
    public final Object removeLast() {
        Object removeLast;
        synchronized (this.mutex) {
            removeLast = ((Deque) delegateCollection()).removeLast();
        }
        return removeLast;
    }

    @Override // java.util.Deque
    public final boolean removeLastOccurrence(Object obj) {
        boolean removeLastOccurrence;
        synchronized (this.mutex) {
            removeLastOccurrence = ((Deque) delegateCollection()).removeLastOccurrence(obj);
        }
        return removeLastOccurrence;
    }

    /**
     * deque and mutex are typed Object and passed to the superclass unchecked; the deque must be a
     * Deque for the casts above to hold.
     */
    public SynchronizedDeque(Object deque, Object mutex) {
        super(deque, mutex);
    }
}
