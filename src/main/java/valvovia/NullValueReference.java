/*
 * A ValueReference that holds nothing: get and getEntry return null, clear does nothing, and
 * withQueue always throws ClassCastException.
 */
package valvovia;

import java.lang.ref.ReferenceQueue;

public final class NullValueReference implements ValueReference {
    @Override
    public final void clear() {
    }

    @Override
    public final Object get() {
        return null;
    }

    @Override
    public final CacheEntry getEntry() {
        return null;
    }

    @Override
    public final ValueReference withQueue(ReferenceQueue referenceQueue, ValueEntry valueEntry) {
        throw new ClassCastException();
    }
}
