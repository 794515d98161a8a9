/*
 * Half-open range of doubles, start inclusive and end exclusive, for Kotlin's OpenEndRange. Bounds
 * are kept as primitives and boxed only in the getters. equals and hashCode treat every empty
 * range as the same value.
 */
package valvovia;

import kotlin.ranges.OpenEndRange;

public final class DoubleOpenRange implements OpenEndRange {

    public final double start;

    public final double endExclusive;

    public DoubleOpenRange(double start, double endExclusive) {
        this.start = start;
        this.endExclusive = endExclusive;
    }

    @Override // kotlin.ranges.OpenEndRange
    public final boolean contains(Comparable comparable) {
        // Any Number is accepted through doubleValue. For example, Integer 3 against 0.0..<3.0
        // gives false, because 3.0 is not below the end.
        double doubleValue = ((Number) comparable).doubleValue();
        return doubleValue >= this.start && doubleValue < this.endExclusive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DoubleOpenRange) {
            // Two empty ranges are equal even with different bounds, e.g. 5.0..<1.0 equals
            // 2.0..<2.0. Non-empty ranges need both bounds to match exactly.
            return (isEmpty() && ((DoubleOpenRange) obj).isEmpty()) || (this.start == ((DoubleOpenRange) obj).start && this.endExclusive == ((DoubleOpenRange) obj).endExclusive);
        }
        return false;
    }

    @Override // kotlin.ranges.OpenEndRange
    public final Comparable getEndExclusive() {
        return Double.valueOf(this.endExclusive);
    }

    @Override // kotlin.ranges.OpenEndRange
    public final Comparable getStart() {
        return Double.valueOf(this.start);
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // One fixed hash for all empty ranges keeps hashCode consistent with equals.
            return -1;
        }
        return Double.hashCode(this.endExclusive) + (Double.hashCode(this.start) * 31);
    }

    @Override // kotlin.ranges.OpenEndRange
    public final boolean isEmpty() {
        // Written as a negated less-than, so a NaN bound also makes the range empty, e.g.
        // NaN..<1.0 is empty and contains nothing.
        return !(this.start < this.endExclusive);
    }

    @Override
    public final String toString() {
        // Uses Kotlin's half-open notation, e.g. 0.0..<1.5.
        return this.start + "..<" + this.endExclusive;
    }
}
