/*
 * Index-addressed store that creates each element lazily from a supplier and holds it only weakly,
 * so an unreferenced element may be collected and replaced on its next lookup.
 */
package valvovia;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.collect.MapMaker;

import java.util.concurrent.ConcurrentMap;

public final class WeakValueList extends IndexedStore {
    public final int size;
    public final Supplier supplier;
    public final ConcurrentMap values;

    public WeakValueList(int i, Supplier supplier) {
        super(i);
        int i2 = this.lastIndex;
        // A lastIndex of -1 means unbounded; otherwise lastIndex 4 gives size 5.
        this.size = i2 == -1 ? Integer.MAX_VALUE : i2 + 1;
        this.supplier = supplier;
        this.values = new MapMaker().weakValues().makeMap();
    }

    @Override // valvovia.IndexedStore
    public final Object getAt(int i) {
        int i2 = this.size;
        if (i2 != Integer.MAX_VALUE) {
            // Bounded stores throw IndexOutOfBoundsException outside 0 to size-1; unbounded ones
            // accept any int.
            Preconditions.checkElementIndex(i, i2);
        }
        Integer valueOf = Integer.valueOf(i);
        ConcurrentMap concurrentMap = this.values;
        Object existing = concurrentMap.get(valueOf);
        if (existing != null) {
            return existing;
        }
        Object obj = this.supplier.get();
        // If another thread stored a value first, putIfAbsent returns it and that value wins, so
        // concurrent callers share one instance.
        return MoreObjects.firstNonNull(concurrentMap.putIfAbsent(Integer.valueOf(i), obj), obj);
    }

    @Override // valvovia.IndexedStore
    public final int size() {
        return this.size;
    }
}
