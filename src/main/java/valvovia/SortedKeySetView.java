package valvovia;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

/**
 * Key set of a SortedMapView. headSet, subSet and tailSet come from the matching sub-map's keySet,
 * so they are backed by the same delegate.
 */
public final class SortedKeySetView extends MapCollectionView implements SortedSet {
    public final SortedMapView sortedMap;

    public SortedKeySetView(SortedMapView sortedMap) {
        super(sortedMap, 2);
        this.sortedMap = sortedMap;
    }

    @Override // java.util.SortedSet
    public final Comparator comparator() {
        // A null comparator means the keys use natural ordering.
        return ((SortedMap) this.sortedMap.delegate).comparator();
    }

    @Override // java.util.SortedSet
    public final Object first() {
        return this.sortedMap.firstKey();
    }

    @Override // java.util.SortedSet
    public final SortedSet headSet(Object toElement) {
        // The casts require headMap, subMap and tailMap to return a SortedMap whose keySet is
        // a SortedSet. Bounds follow SortedSet: toElement is exclusive, and fromElement is
        // inclusive.
        return (SortedSet) ((SortedMap) this.sortedMap.headMap(toElement)).keySet();
    }

    @Override // java.util.SortedSet
    public final Object last() {
        return this.sortedMap.lastKey();
    }

    @Override // java.util.SortedSet
    public final SortedSet subSet(Object fromElement, Object toElement) {
        return (SortedSet) ((SortedMap) this.sortedMap.subMap(fromElement, toElement)).keySet();
    }

    @Override // java.util.SortedSet
    public final SortedSet tailSet(Object fromElement) {
        return (SortedSet) ((SortedMap) this.sortedMap.tailMap(fromElement)).keySet();
    }
}
