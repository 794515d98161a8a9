/*
 * Adapts an iterator by mapping each element through the subclass's transform as next is called;
 * hasNext and remove go straight to the wrapped iterator, so removal affects the source
 * collection.
 */
package valvovia;

import com.google.common.base.Preconditions;

import java.util.Iterator;

public abstract class TransformingIterator<F, T> implements Iterator<T> {
    public final Iterator<? extends F> delegate;

    public abstract T transform(F f);

    public TransformingIterator(Iterator<? extends F> it) {
        // A null iterator fails here with NullPointerException instead of on first use.
        this.delegate = (Iterator) Preconditions.checkNotNull(it);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public final T next() {
        // transform runs on every call to next, with no caching, so calling next twice on the same
        // source yields two transform calls.
        return transform(this.delegate.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        this.delegate.remove();
    }
}
