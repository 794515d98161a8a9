/*
 * Wraps a map entry and adjusts setValue or getValue according to kind. All three kinds forward
 * key access to the wrapped entry. Kind 0 belongs to a bimap, and its setValue keeps the forward
 * map and the inverse map consistent. Kind 1 checks that the owner's operations accept the new
 * key-value pair before writing. Kind 2 returns its collection value wrapped by CollectionFactory.
 * The owner field holds the bimap for kind 0 and the iterator for the other kinds.
 */
package valvovia;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ForwardingMapEntry;

import java.util.Collection;
import java.util.Map;

public final class MapEntryView extends ForwardingMapEntry {
    /**
     * Set to 0 by the bimap constructor, and to the caller's value by the iterator constructor.
     */
    public final int kind;
    public final Object owner;
    public final Map.Entry entry;

    public MapEntryView(TransformingIterator transformingIterator, Map.Entry entry, int i) {
        this.kind = i;
        this.entry = entry;
        this.owner = transformingIterator;
    }

    @Override
    public final Map.Entry delegate() {
        // Every kind forwards to the same entry; kind only changes getValue and setValue.
        switch (this.kind) {
            case 0:
                return this.entry;
            case 1:
                return this.entry;
            default:
                return this.entry;
        }
    }

    @Override
    public Object getValue() {
        switch (this.kind) {
            case 2:
                Collection collection = (Collection) this.entry.getValue();
                // A new wrapper is built on each call from the entry's collection and the source's
                // context.
                return CollectionFactory.create(((CollectionOwner) ((MapHolder) this.owner).source).context, collection);
            default:
                return super.getValue();
        }
    }

    @Override
    public Object setValue(Object obj) {
        switch (this.kind) {
            case 0:
                BiMap2 biMap2 = (BiMap2) this.owner;
                biMap2.checkValue(obj);
                // This verifies that the entry still belongs to the bimap before anything is
                // written.
                Preconditions.checkState(biMap2.entrySet().contains(this), "entry no longer in map");
                // Setting an equal value returns the argument and leaves both directions
                // untouched.
                if (Objects.equal(obj, getValue())) {
                    return obj;
                }
                // Values must stay unique. For example, in {a=1, b=2}, setting a's entry to 2
                // fails with IllegalArgumentException.
                Preconditions.checkArgument(!biMap2.containsValue(obj), "value already present: %s", obj);
                Object objSetValue = this.entry.setValue(obj);
                Preconditions.checkState(Objects.equal(obj, biMap2.get(getKey())), "entry no longer in map");
                Object key = getKey();
                // The inverse map is updated last. For example, changing a=1 to 3 removes 1 from
                // the inverse map, maps 3 to a, and returns 1.
                biMap2.inverse.delegate.remove(objSetValue);
                biMap2.inverse.delegate.put(obj, key);
                return objSetValue;
            case 1:
                // A value the operations reject for this key fails with IllegalArgumentException
                // before the entry changes.
                Preconditions.checkArgument(((SetOperations) ((ViewHolder) ((MapHolder) this.owner).source).operations).accepts(getKey(), obj));
                return super.setValue(obj);
            default:
                return super.setValue(obj);
        }
    }

    public MapEntryView(BiMap2 biMap2, Map.Entry entry) {
        this.kind = 0;
        this.owner = biMap2;
        this.entry = entry;
    }
}
