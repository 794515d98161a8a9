/*
 * Immutable set whose subclasses only supply positional access; iteration and array copying both
 * go through the list view that h() builds around this set, so element order follows index order.
 */
package valvovia;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.UnmodifiableIterator;

public abstract class AbstractImmutableSetView<E> extends ImmutableSet<E> {
    /**
     * Supplies the element at position i, the one access a subclass must provide.
     */
    public abstract E get(int i);

    @Override // com.google.common.collect.ImmutableSet, com.google.common.collect.ImmutableCollection
    public final ImmutableList<E> h() {
        return new SetAsListView(this);
    }

    @Override // com.google.common.collect.ImmutableCollection, java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public UnmodifiableIterator<E> iterator() {
        // Iterates through asList(), so the order seen here matches the list view.
        return asList().iterator();
    }

    @Override // com.google.common.collect.ImmutableSet, com.google.common.collect.ImmutableCollection
    public final int a(int i, Object[] objArr) {
        // Copies elements into objArr starting at offset i by delegating to the list view and
        // returns what that call returns.
        return asList().a(i, objArr);
    }

    @Override // com.google.common.collect.ImmutableSet, com.google.common.collect.ImmutableCollection, java.io.Serializable
    @GwtIncompatible
    @J2ktIncompatible
    public Object writeReplace() {
        return super.writeReplace();
    }
}
