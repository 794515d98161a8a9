/*
 * Map whose values are collections, all guarded by one shared mutex: get hands back the stored
 * collection wrapped with that mutex, and the entry-set and values views are created lazily under
 * the lock, then reused.
 */
package valvovia;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class LockedCollectionMap extends SynchronizedMapBase {
    private static final long serialVersionUID = 0;
    /**
     * Both views are transient, so they are null after deserialization and rebuilt on first
     * access.
     */
    public transient ValueMapper2 entrySetView;
    public transient SynchronizedValues valuesView;

    public LockedCollectionMap(Object obj, Object obj2) {
        super(obj, obj2);
    }

    @Override // valvovia.SynchronizedMapBase
    public final boolean containsValue(Object obj) {
        // Works only while values() returns a SynchronizedValues that is also a
        // SynchronizedValueCollection; otherwise the cast fails.
        return ((SynchronizedValueCollection) values()).contains(obj);
    }

    @Override // valvovia.SynchronizedMapBase
    public final Set entrySet() {
        ValueMapper2 valueMapper2;
        synchronized (this.mutex) {
            if (this.entrySetView == null) {
                this.entrySetView = new ValueMapper2(((Map) this.delegate).entrySet(), this.mutex);
            }
            valueMapper2 = this.entrySetView;
        }
        return valueMapper2;
    }

    @Override // valvovia.SynchronizedMapBase
    public final Object get(Object obj) {
        synchronized (this.mutex) {
            Collection collection = (Collection) super.get(obj);
            // A missing key yields null rather than an empty wrapper.
            if (collection == null) {
                return null;
            }
            // The wrapper is given this map's mutex rather than a lock of its own.
            return SessionUtil.synchronizedCollection(this.mutex, collection);
        }
    }

    @Override // valvovia.SynchronizedMapBase
    public final Collection values() {
        SynchronizedValues synchronizedValues;
        synchronized (this.mutex) {
            if (this.valuesView == null) {
                this.valuesView = new SynchronizedValues(((Map) this.delegate).values(), this.mutex);
            }
            synchronizedValues = this.valuesView;
        }
        return synchronizedValues;
    }
}
