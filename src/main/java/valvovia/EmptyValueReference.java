/*
 * Stands in as a reference with no value: every query reports null, zero weight, not active and
 * not loading, and setValue discards its argument.
 */
package valvovia;

import java.lang.ref.ReferenceQueue;

// Placeholder reference that never holds a value.
public final class EmptyValueReference implements ValueReference2 {
    @Override
    public final ValueReference2 copyFor(ReferenceQueue queue, Object value, ReferenceEntry entry) {
        return this;
    }

    @Override
    public final Object get() {
        return null;
    }

    @Override
    public final ReferenceEntry getEntry() {
        return null;
    }

    @Override
    public final int getWeight() {
        return 0;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final void setValue(Object value) {
    }

    @Override
    public final Object waitForValue() {
        return null;
    }
}
