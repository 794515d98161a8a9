/*
 * Presents a ReferenceOwner map as a live set: the entry set for variant 0, and the key set for
 * any other variant. Every read, clear and removal goes straight to the owner, so the view's size
 * and contents always follow the map. Iteration uses a ReferenceIterator of kind 0 or 1 to match.
 * add is not overridden, so AbstractCollection's add throws UnsupportedOperationException.
 */
package valvovia;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class ReferenceSetView extends AbstractSet {
    public final int variant;
    public final ReferenceOwner map;

    public ReferenceSetView(ReferenceOwner referenceOwner, int i) {
        super();
        this.variant = i;
        this.map = referenceOwner;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        // Both kinds clear the whole owner map.
        switch (this.variant) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        switch (this.variant) {
            case 0:
                // An entry counts as present only when its key is non-null, the owner maps that
                // key to a non-null value, and that value is equivalent to the entry's value under
                // the owner's value-strength default equivalence. For example, a key mapped to a
                // different value gives false.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    if (key != null) {
                        ReferenceOwner referenceOwner = this.map;
                        Object current = referenceOwner.get(key);
                        if (current != null && referenceOwner.entryHelper.valueStrength().defaultEquivalence().equivalent(entry.getValue(), current)) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        switch (this.variant) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set, java.lang.Iterable
    public final Iterator iterator() {
        switch (this.variant) {
            case 0:
                return new ReferenceIterator(this.map, 0);
            default:
                return new ReferenceIterator(this.map, 1);
        }
    }

    @Override // java.util.AbstractSet, java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        switch (this.variant) {
            case 0:
                // The mapping is removed only when the key is non-null and still mapped to the
                // entry's value, through the owner's two-argument remove. Non-entries and null
                // keys return false and leave the map untouched.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    return key != null && this.map.remove(key, entry.getValue());
                }
                return false;
            default:
                // Key removal reports true only when the owner returned a non-null previous value.
                return this.map.remove(obj) != null;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        switch (this.variant) {
            case 0:
                return this.map.size();
            default:
                return this.map.size();
        }
    }
}
