/*
 * An iterator with no elements, whatever the variant: hasNext is false and next throws
 * NoSuchElementException. Variants differ only in remove: 0 throws IllegalStateException and any
 * other value throws UnsupportedOperationException.
 */
package valvovia;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EmptyIterator implements Iterator {
    /**
     * Shared variant-0 instance; it holds no position, so one instance can serve every caller.
     */
    public static final EmptyIterator EMPTY = new EmptyIterator(0);
    public final int variant;

    public EmptyIterator(int variant) {
        this.variant = variant;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.variant) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.variant) {
            case 0:
                throw new NoSuchElementException();
            case 1:
                throw new NoSuchElementException();
            default:
                throw new NoSuchElementException();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        // For variant 0, IllegalStateException matches the Iterator rule that remove needs a
        // preceding successful next, which can never happen here.
        switch (this.variant) {
            case 0:
                throw new IllegalStateException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
