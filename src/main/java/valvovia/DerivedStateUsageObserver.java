/*
 * Watches the reads made during a derived state calculation and records, for each state object
 * read, the smallest offset of the record index at which it was read. Reading the derived state
 * itself is refused with an IllegalStateException.
 */
package valvovia;

import androidx.collection.MutableObjectIntMap;
import androidx.compose.runtime.internal.IntRef;
import androidx.compose.runtime.snapshots.StateObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DerivedStateUsageObserver implements Function1 {
    public final androidx.compose.runtime.b_2 derivedState;
    public final IntRef recordIndex;
    public final MutableObjectIntMap usageMap;
    public final int baseIndex;

    public DerivedStateUsageObserver(final androidx.compose.runtime.b_2 derivedState, final IntRef recordIndex, final MutableObjectIntMap usageMap, final int baseIndex) {
        this.derivedState = derivedState;
        this.recordIndex = recordIndex;
        this.usageMap = usageMap;
        this.baseIndex = baseIndex;
    }

    @Override
    public final Object invoke(final Object o) {
        if (o == this.derivedState) {
            throw new IllegalStateException("A derived state calculation cannot read itself");
        }
        if (o instanceof StateObject) {
            final int n = this.recordIndex.getElement() - this.baseIndex;
            final MutableObjectIntMap usageMap = this.usageMap;
            // An object not yet in the map defaults to Integer.MAX_VALUE, so its first read stores
            // n. Later reads keep the minimum: with 3 stored, a read at 1 stores 1, while a read
            // at 5 keeps 3.
            usageMap.set(o, Math.min(n, usageMap.getOrDefault(o, Integer.MAX_VALUE)));
        }
        return Unit.INSTANCE;
    }
}
