/*
 * Read-only list view over a consecutive run of ranges in an ImmutableRangeSet. The run starts
 * separatorsBefore entries in and has collectionSize elements. The first and last ranges are
 * intersected with a window range.
 */
package valvovia;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.Range;

public final class RangeSetSublist extends ImmutableList {

    public final int collectionSize;

    public final int separatorsBefore;

    public final Range complementLowerBoundWindow;

    public final ImmutableRangeSet rangeSet;

    public RangeSetSublist(
            ImmutableRangeSet rangeSet,
            int collectionSize,
            int separatorsBefore,
            Range complementLowerBoundWindow) {
        super();
        this.collectionSize = collectionSize;
        this.separatorsBefore = separatorsBefore;
        this.complementLowerBoundWindow = complementLowerBoundWindow;
        this.rangeSet = rangeSet;
    }

    @Override
    public final boolean e() {
        return true;
    }

    // Only the first and last ranges are clipped to the window
    @Override
    public final Object get(int index) {
        // Any index outside 0 to collectionSize - 1 throws IndexOutOfBoundsException.
        Preconditions.checkElementIndex(index, this.collectionSize);
        // With separatorsBefore set to 2, index 0 reads the set's third range.
        Range range = (Range) this.rangeSet.b.get(index + this.separatorsBefore);
        // When collectionSize is 1, index 0 is both first and last and is clipped once.
        if (index != 0 && index != collectionSize - 1) {
            return range;
        } else {
            return range.intersection(this.complementLowerBoundWindow);
        }
    }

    @Override
    @GwtIncompatible
    @J2ktIncompatible
    public Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public final int size() {
        // The size is the stored count, not the size of the whole range set.
        return this.collectionSize;
    }
}
