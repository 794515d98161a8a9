/*
 * A Guava-style list view that applies function to the backing list's element on every read, with
 * no caching, so results follow later changes to that list. Size, emptiness and removals go to the
 * backing list, and iteration uses a WrappedListIterator over the backing list's own iterator.
 * Methods not overridden here, such as add and set, keep AbstractList's behaviour of throwing
 * UnsupportedOperationException.
 */
package valvovia;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class TransformedList<F, T> extends AbstractList<T> implements RandomAccess, Serializable {
    private static final long serialVersionUID = 0;
    public final List list;
    public final Function function;

    public TransformedList(List list, Function function) {
        this.list = (List) Preconditions.checkNotNull(list);
        this.function = (Function) Preconditions.checkNotNull(function);
    }

    @Override // java.util.AbstractList, java.util.List
    public final T get(int index) {
        // The function runs again on every call, so two gets of the same index may return
        // different objects.
        return (T) this.function.apply(this.list.get(index));
    }

    @Override // java.util.AbstractCollection
    public final boolean isEmpty() {
        return this.list.isEmpty();
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.lang.Iterable, java.util.List
    public final Iterator<T> iterator() {
        return listIterator();
    }

    @Override // java.util.AbstractList, java.util.List
    public final ListIterator<T> listIterator(int index) {
        return new WrappedListIterator(this, this.list.listIterator(index), 1);
    }

    @Override // java.util.AbstractList, java.util.List
    public final T remove(int index) {
        // Removes from the backing list and returns the transformed form of the removed element.
        return (T) this.function.apply(this.list.remove(index));
    }

    @Override // java.util.AbstractList
    public final void removeRange(int fromIndex, int toIndex) {
        // Clears the range through a subList view of the backing list in one call rather than one
        // removal per element.
        this.list.subList(fromIndex, toIndex).clear();
    }

    @Override // java.util.AbstractCollection
    public final int size() {
        return this.list.size();
    }
}
