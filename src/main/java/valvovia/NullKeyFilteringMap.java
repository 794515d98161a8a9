/*
 * Presents a delegate map with null keys hidden from get, containsKey, size and isEmpty. entrySet
 * and keySet return live Sets.filter views over the delegate's sets, each with a
 * MapFilterPredicate. Equality, hashing and value search use Guava's standard implementations,
 * which go through this map's entrySet, so they see whatever that filtered view yields.
 */
package valvovia;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

public final class NullKeyFilteringMap extends ForwardingMap {

    /**
     * Only entrySet and keySet differ by mode, and only in the predicate code they pass; every
     * other method behaves the same for any mode.
     */
    public final int mode;

    public final Map delegateMap;

    public NullKeyFilteringMap(Map map, int i) {
        this.mode = i;
        this.delegateMap = map;
    }

    @Override // com.google.common.collect.ForwardingMap, com.google.common.collect.ForwardingObject
    public final Map delegate() {
        switch (this.mode) {
            case 0:
                return this.delegateMap;
            default:
                return this.delegateMap;
        }
    }

    @Override // com.google.common.collect.ForwardingMap, java.util.Map
    public final boolean containsKey(Object obj) {
        switch (this.mode) {
            case 0:
                // A null key is reported absent without asking the delegate. This also spares
                // delegates whose containsKey throws on null, which the Map contract permits.
                return obj != null && super.containsKey(obj);
            default:
                return obj != null && super.containsKey(obj);
        }
    }

    @Override // com.google.common.collect.ForwardingMap, java.util.Map
    public final boolean containsValue(Object obj) {
        switch (this.mode) {
            case 0:
                return super.standardContainsValue(obj);
            default:
                return super.standardContainsValue(obj);
        }
    }

    @Override // com.google.common.collect.ForwardingMap, java.util.Map
    public final Set entrySet() {
        switch (this.mode) {
            case 0:
                // Sets.filter returns a live view rather than a copy, so later changes to the
                // delegate show through this set.
                return Sets.filter(super.entrySet(), new MapFilterPredicate(4));
            default:
                return Sets.filter(super.entrySet(), new MapFilterPredicate(3));
        }
    }

    @Override // com.google.common.collect.ForwardingMap, java.util.Map
    public final boolean equals(Object obj) {
        switch (this.mode) {
            case 0:
                // Comparing with null returns false without delegating; any other argument is
                // compared through its entry set.
                return obj != null && super.standardEquals(obj);
            default:
                return obj != null && super.standardEquals(obj);
        }
    }

    @Override // com.google.common.collect.ForwardingMap, java.util.Map
    public final Object get(Object obj) {
        switch (this.mode) {
            case 0:
                // Returning null for a null key matches the absent result that containsKey reports
                // for it, and the delegate's get is never called with null.
                if (obj == null) {
                    return null;
                }
                return super.get(obj);
            default:
                if (obj == null) {
                    return null;
                }
                return super.get(obj);
        }
    }

    @Override // com.google.common.collect.ForwardingMap, java.util.Map
    public final int hashCode() {
        switch (this.mode) {
            case 0:
                return super.standardHashCode();
            default:
                return super.standardHashCode();
        }
    }

    @Override // com.google.common.collect.ForwardingMap, java.util.Map
    public final boolean isEmpty() {
        switch (this.mode) {
            case 0:
                // Example: a delegate holding only {null=x} has size 1 and contains null, so this
                // view reports itself empty.
                return super.isEmpty() || super.size() == 1 && super.containsKey(null);
            default:
                return super.isEmpty() || super.size() == 1 && super.containsKey(null);
        }
    }

    @Override // com.google.common.collect.ForwardingMap, java.util.Map
    public final Set keySet() {
        switch (this.mode) {
            case 0:
                return Sets.filter(super.keySet(), new MapFilterPredicate(2));
            default:
                return Sets.filter(super.keySet(), new MapFilterPredicate(5));
        }
    }

    @Override // com.google.common.collect.ForwardingMap, java.util.Map
    public final int size() {
        switch (this.mode) {
            case 0:
                // Example: the delegate {null=x, a=y} has size 2 and contains null, so this
                // returns 2 - 1 = 1.
                return super.size() - (!super.containsKey(null) ? 0 : 1);
            default:
                return super.size() - (!super.containsKey(null) ? 0 : 1);
        }
    }
}
