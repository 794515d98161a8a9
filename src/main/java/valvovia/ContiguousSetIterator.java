/*
 * Walks a contiguous set one value at a time from a given start, stopping at one end of the set.
 * The constructor fixes that end from direction, and computeNext steps with the set's f and
 * returns null on reaching the end, which AbstractSequentialIterator treats as exhausted.
 */
package valvovia;

import com.google.common.collect.AbstractSequentialIterator;
import com.google.common.collect.ContiguousSet;
import com.google.common.collect.G0;
import com.google.common.collect.Range;

public final class ContiguousSetIterator extends AbstractSequentialIterator<Comparable<Object>> {
    public final Comparable<Object> boundary;
    public final int direction;
    public final G0 set;

    public ContiguousSetIterator(G0 set, Comparable<Object> first, int direction) {
        super(first);
        this.direction = direction;
        this.set = set;
        // Direction 1 stops at first() and steps backwards; direction 0 stops at last() and steps
        // forwards. A walk started at the last value in direction 0 returns that value and then
        // ends, since it already equals the boundary.
        switch (direction) {
            case 1:
                this.boundary = set.first();
                return;
            default:
                this.boundary = set.last();
                return;
        }
    }

    @Override
    public Comparable<Object> computeNext(Comparable<Object> comparable) {
        int i = this.direction;
        ContiguousSet contiguousSet = this.set;
        Comparable<Object> comparable3 = this.boundary;
        switch (i) {
            case 0:
                // A null boundary skips the stop check, leaving termination to f returning null.
                if (comparable3 != null) {
                    Range range = Range.d;
                    if (comparable.compareTo(comparable3) == 0) {
                        return null;
                    }
                }
                return contiguousSet.f.next(comparable);
            default:
                if (comparable3 != null) {
                    Range range = Range.d;
                    if (comparable.compareTo(comparable3) == 0) {
                        return null;
                    }
                }
                return contiguousSet.f.previous(comparable);
        }
    }
}
