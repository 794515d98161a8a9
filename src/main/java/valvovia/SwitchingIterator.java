/*
 * One iterator class whose behaviour depends on an integer kind chosen at construction. Kinds 0 to
 * 7 delegate to another iterator held in source. Kind 0 unwraps mock wrappers, kinds 1 to 3 wrap
 * map entries whose value is a lazy protobuf field, kinds 4 to 6 cast each element to String and
 * refuse removal, and kind 7 returns map entry keys. Any other kind walks a linked chain of Slot
 * objects, with source pointing at the next slot to return.
 */
package valvovia;

import com.google.protobuf.LazyField;

import java.util.Iterator;
import java.util.Map;

import org.mockito.internal.util.collections.HashCodeAndEqualsMockWrapper;
import org.mockito.internal.util.collections.HashCodeAndEqualsSafeSet;

import ru.tinkoff.decoro.slots.Slot;

public final class SwitchingIterator implements Iterator {
    /**
     * Fixed per instance. hasNext, next and remove all switch on it, so it must match what source
     * holds.
     */
    public final int kind;
    /**
     * Holds the wrapped iterator for kinds 0 to 7, or the next Slot for any other kind. For the
     * slot kinds, null means the walk is over.
     */
    public Object source;

    /**
     * Leaves source null. For a slot-walking kind, hasNext stays false until a caller assigns the
     * first slot to source.
     */
    public SwitchingIterator(int kind) {
        this.kind = kind;
    }

    public SwitchingIterator(Iterator iterator, int kind) {
        this.kind = kind;
        this.source = iterator;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return ((Iterator) this.source).hasNext();
            case 1:
                return ((Iterator) this.source).hasNext();
            case 2:
                return ((Iterator) this.source).hasNext();
            case 3:
                return ((Iterator) this.source).hasNext();
            case 4:
                return ((Iterator) this.source).hasNext();
            case 5:
                return ((Iterator) this.source).hasNext();
            case 6:
                return ((Iterator) this.source).hasNext();
            case 7:
                return ((Iterator) this.source).hasNext();
            default:
                // For the slot kinds, the walk ends when source is null. With slots A and B, next
                // returns A and then B, after which hasNext is false if B's getNextSlot returned
                // null.
                return ((Slot) this.source) != null;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                // Each element of the wrapped iterator must be a HashCodeAndEqualsMockWrapper; the
                // caller receives what get() returns.
                return ((HashCodeAndEqualsMockWrapper) ((Iterator) this.source).next()).get();
            case 1:
                Map.Entry entry = (Map.Entry) ((Iterator) this.source).next();
                // Only entries whose value is a protobuf LazyField are wrapped, in a
                // LazyFieldEntry of kind 0. Other entries are returned as they are.
                if (entry.getValue() instanceof LazyField) {
                    LazyFieldEntry lazyFieldEntry = new LazyFieldEntry(0);
                    lazyFieldEntry.entry = entry;
                    return lazyFieldEntry;
                }
                return entry;
            case 2:
                Map.Entry entry2 = (Map.Entry) ((Iterator) this.source).next();
                // Same as kind 1, but for the LazyField type from the Kotlin reflection protobuf,
                // wrapped with kind 1.
                if (entry2.getValue() instanceof kotlin.reflect.jvm.internal.impl.protobuf.LazyField) {
                    LazyFieldEntry lazyFieldEntry2 = new LazyFieldEntry(1);
                    lazyFieldEntry2.entry = entry2;
                    return lazyFieldEntry2;
                }
                return entry2;
            case 3:
                Map.Entry entry3 = (Map.Entry) ((Iterator) this.source).next();
                // LazyField values from the datastore protobuf are wrapped in a
                // DatastoreEntryWrapper instead.
                if (entry3.getValue() instanceof androidx.datastore.preferences.protobuf.LazyField) {
                    DatastoreEntryWrapper datastoreEntryWrapper = new DatastoreEntryWrapper();
                    datastoreEntryWrapper.entry = entry3;
                    return datastoreEntryWrapper;
                }
                return entry3;
            case 4:
                // Kinds 4 to 6 only cast each element, so an element that is not a String fails
                // here with ClassCastException.
                return (String) ((Iterator) this.source).next();
            case 5:
                return (String) ((Iterator) this.source).next();
            case 6:
                return (String) ((Iterator) this.source).next();
            case 7:
                // Only the key is returned, but remove for this kind still deletes the whole entry
                // through the wrapped iterator.
                return ((Map.Entry) ((Iterator) this.source).next()).getKey();
            default:
                Slot slot = (Slot) this.source;
                // source is moved on before the slot is returned, so it already points at the
                // following slot when the caller receives this one.
                this.source = slot.getNextSlot();
                return slot;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                ((Iterator) this.source).remove();
                return;
            case 1:
                ((Iterator) this.source).remove();
                return;
            case 2:
                ((Iterator) this.source).remove();
                return;
            case 3:
                ((Iterator) this.source).remove();
                return;
            case 4:
                // The String kinds are read-only, and removal is refused here instead of being
                // passed to the wrapped iterator.
                throw new UnsupportedOperationException();
            case 5:
                throw new UnsupportedOperationException();
            case 6:
                throw new UnsupportedOperationException();
            case 7:
                ((Iterator) this.source).remove();
                return;
            default:
                // The slot chain cannot be edited through this iterator.
                throw new UnsupportedOperationException("Mask cannot be modified from outside!");
        }
    }

    /**
     * Builds a kind 0 iterator over hashCodeAndEqualsSafeSet.b; next unwraps each element with
     * get().
     */
    public SwitchingIterator(HashCodeAndEqualsSafeSet hashCodeAndEqualsSafeSet) {
        this.kind = 0;
        this.source = hashCodeAndEqualsSafeSet.b.iterator();
    }
}
