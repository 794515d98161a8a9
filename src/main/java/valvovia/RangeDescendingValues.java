/*
 * A values view over a sub-range whose descending iterator reads the parent map's values, highest
 * key first, and maps each one through a MappingIterator.
 */
package valvovia;

import com.google.common.collect.Range;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Iterator;

public final class RangeDescendingValues extends AbstractRangeValues {
    public final SubRangeView owner;

    public RangeDescendingValues(SubRangeView subRangeView) {
        super(subRangeView);
        this.owner = subRangeView;
    }

    // Walks the parent's entries before range.c in descending order.
    @Override
    public final UnmodifiableIterator descendingIterator() {
        SubRangeView owner = this.owner;
        Range range = owner.range;
        // An empty range returns the shared empty iterator without touching the parent map.
        if (range.isEmpty()) {
            return EmptyIterators.EMPTY;
        }
        // false excludes an entry keyed exactly at range.c.
        Iterator iterator = owner.parent.entries.headMap(range.c, false).descendingMap().values().iterator();
        return new MappingIterator(this, iterator, 10);
    }
}
