/*
 * Wraps an iterator so the next element can be looked at without consuming it. peek pulls one
 * element ahead and stores it, and next hands out that stored element before reading any further.
 */
package valvovia;

import com.google.common.base.Preconditions;
import com.google.common.collect.PeekingIterator;

import java.util.Iterator;

public final class PeekingIteratorImpl<E> implements PeekingIterator<E> {
    public final Iterator<? extends E> iterator;
    /**
     * True while peekedValue holds an element taken from the iterator but not yet returned by
     * next.
     */
    public boolean hasPeeked;
    public E peekedValue;

    public PeekingIteratorImpl(Iterator<? extends E> it) {
        this.iterator = (Iterator) Preconditions.checkNotNull(it);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasPeeked || this.iterator.hasNext();
    }

    @Override // java.util.Iterator
    public final E next() {
        if (!this.hasPeeked) {
            return this.iterator.next();
        }
        E e = this.peekedValue;
        this.hasPeeked = false;
        this.peekedValue = null;
        return e;
    }

    @Override // com.google.common.collect.PeekingIterator
    public final E peek() {
        if (!this.hasPeeked) {
            // On an exhausted iterator this throws the wrapped iterator's exception, and nothing
            // is stored.
            this.peekedValue = this.iterator.next();
            this.hasPeeked = true;
        }
        return this.peekedValue;
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Refused after peek, since the wrapped iterator has already moved past the element that
        // next would return.
        Preconditions.checkState(!this.hasPeeked, "Can't remove after you've peeked at next");
        this.iterator.remove();
    }
}
