/*
 * Guava Ordering over Ranges that sorts by lower bound first, then by upper bound.
 */
package valvovia;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;
import com.google.common.collect.Range;

import java.io.Serializable;

public final class RangeOrdering extends Ordering<Range<?>> implements Serializable {
    public static final RangeOrdering INSTANCE = new RangeOrdering();
    private static final long serialVersionUID = 0;

    @Override // java.util.Comparator
    public final int compare(Range<?> left, Range<?> right) {
        // ComparisonChain stops at the first nonzero result, so [1..9] sorts before [2..3].
        return ComparisonChain.start().compare(left.lowerBound, right.lowerBound).compare(left.upperBound, right.upperBound).result();
    }
}
