/*
 * Provides a NavigableSet view over the keys of a NavigableMap that belongs to a multimap.
 * Navigation queries go straight to the map's key methods. Every range or reversed view wraps the
 * matching submap in a new instance that shares the same multimap, so views of views stay tied to
 * one backing map. pollFirst and pollLast hand the ascending or descending iterator to
 * Iterators.c.
 */
package valvovia;

import com.google.common.collect.Iterators;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class MapNavigableSet extends MapBackedSet implements NavigableSet {
    public final MultiMapBase multimap;

    @Override // java.util.NavigableSet, java.util.SortedSet
    public final SortedSet headSet(Object obj) {
        // The single-bound head form leaves the bound out, as SortedSet requires. For example,
        // headSet(5) over keys 3, 5, 7 covers only 3.
        return headSet(obj, false);
    }

    @Override // java.util.NavigableSet, java.util.SortedSet
    public final SortedSet subSet(Object obj, Object obj2) {
        // The lower bound is included and the upper bound excluded, which is the SortedSet
        // half-open range.
        return subSet(obj, true, obj2, false);
    }

    @Override // java.util.NavigableSet, java.util.SortedSet
    public final SortedSet tailSet(Object obj) {
        // The tail form includes its bound, so tailSet(5) over keys 3, 5, 7 covers 5 and 7.
        return tailSet(obj, true);
    }

    public MapNavigableSet(MultiMapBase multiMapBase, NavigableMap navigableMap) {
        super(multiMapBase, navigableMap);
        this.multimap = multiMapBase;
    }

    @Override // java.util.NavigableSet
    public final Object ceiling(Object obj) {
        return backingNavigableMap().ceilingKey(obj);
    }

    @Override // java.util.NavigableSet
    public final Iterator descendingIterator() {
        // Builds a reversed view over descendingMap and takes its iterator, so the order follows
        // the map's descending key order.
        return ((MapCollectionView) descendingSet()).iterator();
    }

    @Override // java.util.NavigableSet
    public final NavigableSet descendingSet() {
        return new MapNavigableSet(this.multimap, backingNavigableMap().descendingMap());
    }

    @Override
    public final NavigableMap backingNavigableMap() {
        // The cast assumes the inherited map field holds the NavigableMap given to the
        // constructor. Every view built in this class passes such a map.
        return (NavigableMap) ((SortedMap) this.map);
    }

    @Override // java.util.NavigableSet
    public final Object floor(Object obj) {
        return backingNavigableMap().floorKey(obj);
    }

    @Override // java.util.NavigableSet
    public final Object higher(Object obj) {
        return backingNavigableMap().higherKey(obj);
    }

    @Override // java.util.NavigableSet
    public final Object lower(Object obj) {
        return backingNavigableMap().lowerKey(obj);
    }

    @Override // java.util.NavigableSet
    public final Object pollFirst() {
        // Goes through iterator(), so the lowest key is the one offered first. pollLast does the
        // same with descendingIterator.
        return Iterators.c(iterator());
    }

    @Override // java.util.NavigableSet
    public final Object pollLast() {
        return Iterators.c(descendingIterator());
    }

    @Override // java.util.NavigableSet
    public final NavigableSet headSet(Object obj, boolean z) {
        return new MapNavigableSet(this.multimap, backingNavigableMap().headMap(obj, z));
    }

    @Override // java.util.NavigableSet
    public final NavigableSet subSet(Object obj, boolean z, Object obj2, boolean z8) {
        return new MapNavigableSet(this.multimap, backingNavigableMap().subMap(obj, z, obj2, z8));
    }

    @Override // java.util.NavigableSet
    public final NavigableSet tailSet(Object obj, boolean z) {
        return new MapNavigableSet(this.multimap, backingNavigableMap().tailMap(obj, z));
    }
}
