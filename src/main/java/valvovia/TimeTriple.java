/*
 * Immutable triple of long values, ordered by its first value alone but compared for equality and
 * hashed over all three.
 */
package valvovia;

import java.util.Objects;

public final class TimeTriple implements Comparable {
    public final long first;
    public final long second;
    public final long third;

    public TimeTriple(long first, long second, long third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        // Long.compare avoids the overflow that subtracting longs could cause. Triples (5, 1, 2)
        // and (5, 9, 9) compare as 0 yet are not equal, so sorted collections treat them as one
        // key. other must be a TimeTriple or the cast throws.
        return Long.compare(this.first, ((TimeTriple) other).first);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeTriple)) {
            return false;
        }
        TimeTriple timeTriple = (TimeTriple) other;
        return this.first == timeTriple.first && this.second == timeTriple.second && this.third == timeTriple.third;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Objects.hash boxes the same three fields that equals checks, so equal triples hash
        // alike.
        return Objects.hash(Long.valueOf(this.first), Long.valueOf(this.second), Long.valueOf(this.third));
    }
}
