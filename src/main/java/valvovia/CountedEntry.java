/*
 * Multiset entry that holds an element and a cached index into countMap. getCount finds the index
 * again with g whenever the cached one is -1, is not below c, or no longer points at the element
 * in a, and then reads the count from b at that index.
 */
package valvovia;

import com.google.common.base.Objects;

public final class CountedEntry extends com.google.common.collect.y0 {
    public final com.google.common.collect.F0 countMap;
    public final Object element;
    /**
     * Cached index; -1 means the last lookup did not find the element.
     */
    public int index;

    public CountedEntry(com.google.common.collect.F0 countMap, int i) {
        super(0);
        this.countMap = countMap;
        // Captured once here, so getElement keeps returning it even after the map changes.
        this.element = countMap.a[i];
        this.index = i;
    }

    @Override // com.google.common.collect.Multiset.Entry
    public final int getCount() {
        int i = this.index;
        Object element = this.element;
        com.google.common.collect.F0 countMap = this.countMap;
        // The cached slot may be stale after the map changed; look it up again
        if (i == -1 || i >= countMap.c || !Objects.equal(element, countMap.a[i])) {
            this.index = countMap.g(element);
        }
        int current = this.index;
        // The element is no longer in the map, so its count is reported as zero.
        if (current == -1) {
            return 0;
        }
        return countMap.b[current];
    }

    @Override // com.google.common.collect.Multiset.Entry
    public final Object getElement() {
        return this.element;
    }
}
