/*
 * Walks a Map.Entry iterator and returns either the key or the value of each entry, keeping
 * Guava's unmodifiable contract so remove is not supported. The constructor chosen fixes the
 * variant: a given iterator yields keys, while a MapBackedMultimap yields the values of its map.
 */
package valvovia;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Map;

public final class MapEntryIterator extends UnmodifiableIterator {
    public final UnmodifiableIterator iterator;
    public final int variant;

    public MapEntryIterator(MapBackedMultimap mapBackedMultimap) {
        this.variant = 1;
        // Variant 1 iterates the multimap's map directly and returns values.
        this.iterator = mapBackedMultimap.map.entrySet().iterator();
    }

    @Override // com.google.common.collect.UnmodifiableIterator, java.util.Iterator
    public final boolean hasNext() {
        switch (this.variant) {
            case 0:
                return this.iterator.hasNext();
            default:
                return this.iterator.hasNext();
        }
    }

    @Override // com.google.common.collect.UnmodifiableIterator, java.util.Iterator
    public final Object next() {
        switch (this.variant) {
            case 0:
                // Each element must be a Map.Entry, or this cast throws.
                return ((Map.Entry) this.iterator.next()).getKey();
            default:
                return ((Map.Entry) this.iterator.next()).getValue();
        }
    }

    /**
     * Variant 0 wraps an iterator the caller supplies and returns the key of each entry.
     */
    public MapEntryIterator(UnmodifiableIterator unmodifiableIterator) {
        this.variant = 0;
        this.iterator = unmodifiableIterator;
    }
}
