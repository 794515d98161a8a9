/*
 * Implements two Orderings, selected by kind. The no-argument constructor builds an arbitrary but
 * consistent ordering. Identical references compare equal, null sorts first, and other objects are
 * ordered by identity hash code. When two hash codes collide, the comparison falls back to
 * sequence numbers taken from an atomic counter. These numbers are cached in a weak-keyed
 * concurrent map, so each object keeps the same number across calls and threads. The second
 * constructor orders elements by looking each one up in a map and comparing the looked-up values
 * with the given ordering.
 */
package valvovia;

import com.google.common.collect.MapMaker;
import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class IdentityOrdering extends Ordering {
    /**
     * 0 means the arbitrary identity ordering; 1 means ordering by mapped values.
     */
    public final int kind;
    /**
     * Holds the AtomicInteger counter in kind 0 and the value Ordering in kind 1.
     */
    public final Object context;
    public final Map map;

    public IdentityOrdering() {
        this.kind = 0;
        this.context = new AtomicInteger(0);
        // Weak keys let compared objects be collected. MapMaker weak keys also compare keys by
        // identity, so each number belongs to one object.
        this.map = new MapMaker().weakKeys().makeMap();
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                AtomicInteger atomicInteger = (AtomicInteger) this.context;
                ConcurrentMap concurrentMap = (ConcurrentMap) this.map;
                if (left == right) {
                    return 0;
                }
                if (left == null) {
                    // Nulls sort first: compare(null, x) is -1 and compare(x, null) is 1.
                    return -1;
                }
                if (right == null) {
                    return 1;
                }
                int leftHash = System.identityHashCode(left);
                int rightHash = System.identityHashCode(right);
                if (leftHash != rightHash) {
                    // The ints are compared, not subtracted, so there is no overflow. For example,
                    // hashes 10 and 20 give -1.
                    return leftHash < rightHash ? -1 : 1;
                }
                // Identity hash collision: fall back to a stable per-object sequence number
                Integer leftNumber = (Integer) concurrentMap.get(left);
                if (leftNumber == null) {
                    int andIncrement = atomicInteger.getAndIncrement();
                    leftNumber = Integer.valueOf(andIncrement);
                    // If another thread stored a number first, that number is used and the counter
                    // value just taken is discarded, so both threads see the same number.
                    Integer existingLeftNumber = (Integer) concurrentMap.putIfAbsent(left, leftNumber);
                    if (existingLeftNumber != null) {
                        leftNumber = existingLeftNumber;
                    }
                }
                Integer rightNumber = (Integer) concurrentMap.get(right);
                if (rightNumber == null) {
                    int andIncrement2 = atomicInteger.getAndIncrement();
                    rightNumber = Integer.valueOf(andIncrement2);
                    Integer existingRightNumber = (Integer) concurrentMap.putIfAbsent(right, rightNumber);
                    if (existingRightNumber != null) {
                        rightNumber = existingRightNumber;
                    }
                }
                int iCompareTo = leftNumber.compareTo(rightNumber);
                if (iCompareTo != 0) {
                    return iCompareTo;
                }
                // Different objects are given numbers from separate getAndIncrement calls, so a
                // tie here is treated as impossible.
                throw new AssertionError();
            default:
                Comparator comparator = (Comparator) this.context;
                Map map = this.map;
                Object leftValue = map.get(left);
                // Both elements must be keys in the map with non-null values; otherwise
                // NullPointerException is thrown.
                Objects.requireNonNull(leftValue);
                Object rightValue = map.get(right);
                Objects.requireNonNull(rightValue);
                return comparator.compare(leftValue, rightValue);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "Ordering.arbitrary()";
            default:
                return super.toString();
        }
    }

    public IdentityOrdering(Ordering ordering, HashMap map) {
        this.kind = 1;
        this.context = ordering;
        this.map = map;
    }
}
