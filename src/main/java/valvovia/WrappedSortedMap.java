/*
 * Sorted view over a multimap's key-to-collection map. Ordering queries go straight to the wrapped
 * SortedMap. Head, sub and tail ranges come back wrapped again, around the delegate's range view
 * and with the same multimap. keySet is built once as a MapBackedSet and then cached.
 */
package valvovia;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class WrappedSortedMap extends MultimapAsMap implements SortedMap {
    public SortedSet sortedKeySet;
    public final MultiMapBase multimap;

    public WrappedSortedMap(MultiMapBase multimap, SortedMap submap) {
        super(multimap, submap);
        this.multimap = multimap;
    }

    @Override
    public Set createKeySetView() {
        // Unlike keySet, this builds a new key set on every call instead of reusing the cached
        // one.
        return createKeySet();
    }

    @Override // java.util.SortedMap
    public final Comparator comparator() {
        return delegate().comparator();
    }

    public SortedSet createKeySet() {
        return new MapBackedSet(this.multimap, delegate());
    }

    @Override // java.util.SortedMap
    public final Object firstKey() {
        // Follows the delegate's SortedMap contract, so an empty map or range throws
        // NoSuchElementException.
        return delegate().firstKey();
    }

    public SortedSet getSortedKeySet() {
        SortedSet result = this.sortedKeySet;
        if (result != null) {
            return result;
        }
        SortedSet result2 = createKeySet();
        this.sortedKeySet = result2;
        return result2;
    }

    public SortedMap delegate() {
        // Casts the map held by the superclass back to SortedMap for the sorted operations.
        return (SortedMap) this.submap;
    }

    @Override // java.util.SortedMap
    public SortedMap headMap(Object toKey) {
        return new WrappedSortedMap(this.multimap, delegate().headMap(toKey));
    }

    @Override
    public Set keySet() {
        return getSortedKeySet();
    }

    @Override // java.util.SortedMap
    public final Object lastKey() {
        return delegate().lastKey();
    }

    @Override // java.util.SortedMap
    public SortedMap subMap(Object fromKey, Object toKey) {
        return new WrappedSortedMap(this.multimap, delegate().subMap(fromKey, toKey));
    }

    @Override // java.util.SortedMap
    public SortedMap tailMap(Object fromKey) {
        return new WrappedSortedMap(this.multimap, delegate().tailMap(fromKey));
    }
}
