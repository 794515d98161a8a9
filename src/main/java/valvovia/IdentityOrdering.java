package valvovia;

import com.google.common.collect.MapMaker;
import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Two orderings in one class. Kind 0 orders objects arbitrarily but consistently by identity. Kind
 * 1 orders keys by comparing the values the map holds for them.
 */
public final class IdentityOrdering extends Ordering {
    public final int kind;
    public final Object context;
    public final Map map;

    public IdentityOrdering() {
        this.kind = 0;
        this.context = new AtomicInteger(0);
        // Guava weak keys compare by identity and let compared objects be collected; their
        // sequence numbers disappear with them.
        this.map = new MapMaker().weakKeys().makeMap();
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                AtomicInteger atomicInteger = (AtomicInteger) this.context;
                ConcurrentMap concurrentMap = (ConcurrentMap) this.map;
                if (obj == obj2) {
                    return 0;
                }
                // Null sorts before every non-null object.
                if (obj == null) {
                    return -1;
                }
                if (obj2 == null) {
                    return 1;
                }
                int iIdentityHashCode = System.identityHashCode(obj);
                int iIdentityHashCode2 = System.identityHashCode(obj2);
                if (iIdentityHashCode != iIdentityHashCode2) {
                    // Distinct identity hashes decide the order directly; the counter and map are
                    // used only on a collision.
                    return iIdentityHashCode < iIdentityHashCode2 ? -1 : 1;
                }
                // Identity hash collision: fall back to a stable per-object sequence number
                Integer num = (Integer) concurrentMap.get(obj);
                if (num == null) {
                    int andIncrement = atomicInteger.getAndIncrement();
                    num = Integer.valueOf(andIncrement);
                    // putIfAbsent settles races: if another thread numbered the object first, its
                    // number wins and this one is discarded, leaving a gap in the sequence.
                    Integer num2 = (Integer) concurrentMap.putIfAbsent(obj, num);
                    if (num2 != null) {
                        num = num2;
                    }
                }
                Integer num3 = (Integer) concurrentMap.get(obj2);
                if (num3 == null) {
                    int andIncrement2 = atomicInteger.getAndIncrement();
                    num3 = Integer.valueOf(andIncrement2);
                    Integer num4 = (Integer) concurrentMap.putIfAbsent(obj2, num3);
                    if (num4 != null) {
                        num3 = num4;
                    }
                }
                int iCompareTo = num.compareTo(num3);
                if (iCompareTo != 0) {
                    return iCompareTo;
                }
                // Numbers come from one shared counter, so equal numbers for distinct objects are
                // treated as an internal error.
                throw new AssertionError();
            default:
                Comparator comparator = (Comparator) this.context;
                Map map = this.map;
                Object obj3 = map.get(obj);
                // Kind 1 requires both arguments to map to non-null values; otherwise it throws
                // NullPointerException.
                Objects.requireNonNull(obj3);
                Object obj4 = map.get(obj2);
                Objects.requireNonNull(obj4);
                return comparator.compare(obj3, obj4);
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
