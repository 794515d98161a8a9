/*
 * Keeps each key's values in a sorted set. It narrows the inherited get, removeAll and
 * replaceValues results to SortedSet by casting them. Wherever the underlying set supports
 * navigation, it picks NavigableSet-aware wrappers. Subclasses supply the sets through
 * createSortedSet, and the casts hold only if every per-key collection the superclass hands back
 * is a SortedSet.
 */
package valvovia;

import com.google.common.collect.Sets;
import com.google.common.collect.SortedSetMultimap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

import javax.annotation.CheckForNull;

public abstract class AbstractSortedSetMultimap extends SetMultimapBase implements SortedSetMultimap {
    private static final long serialVersionUID = 430848587173315748L;

    public AbstractSortedSetMultimap(Map map) {
        super(map);
    }

    @Override
    public abstract SortedSet createSortedSet();

    @Override
    public SortedSet get(Object key) {
        return (SortedSet) super.get(key);
    }

    @Override
    @CanIgnoreReturnValue
    public SortedSet removeAll(@CheckForNull Object obj) {
        return (SortedSet) super.removeAll(obj);
    }

    @Override
    @CanIgnoreReturnValue
    public SortedSet replaceValues(Object key, Iterable iterable) {
        return (SortedSet) super.replaceValues(key, iterable);
    }

    @Override
    public final Collection unmodifiableCollection(Collection collection) {
        // NavigableSet is checked first so the read-only view keeps its navigation methods; any
        // other collection is cast to SortedSet, so a non-sorted argument fails with
        // ClassCastException.
        if (collection instanceof NavigableSet) {
            return Sets.unmodifiableNavigableSet((NavigableSet) collection);
        }
        return Collections.unmodifiableSortedSet((SortedSet) collection);
    }

    @Override
    public final Collection wrapCollection(Object key, Collection collection) {
        if (collection instanceof NavigableSet) {
            return new WrappedNavigableSet(this, key, (NavigableSet) collection, null);
        }
        return new WrappedSortedSet(this, key, (SortedSet) collection, null);
    }

    @Override
    public final Set createUnmodifiableKeySet() {
        // Each call builds a new set from createSortedSet and returns it read-only, so callers get
        // a fresh unmodifiable sorted set rather than a view of anything already stored in the
        // multimap.
        SortedSet sortedSet = createSortedSet();
        if (sortedSet instanceof NavigableSet) {
            return Sets.unmodifiableNavigableSet((NavigableSet) sortedSet);
        }
        return Collections.unmodifiableSortedSet(sortedSet);
    }

    @Override
    public final Collection createUnmodifiableValues() {
        SortedSet sortedSet = createSortedSet();
        if (sortedSet instanceof NavigableSet) {
            return Sets.unmodifiableNavigableSet((NavigableSet) sortedSet);
        }
        return Collections.unmodifiableSortedSet(sortedSet);
    }
}
