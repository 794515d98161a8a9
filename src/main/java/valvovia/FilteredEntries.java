/*
 * Values view over a map whose removals act only on entries that pass entryPredicate: remove,
 * removeAll and retainAll walk the backing map's entry set and delete through its iterator, so
 * entries that fail the predicate are never touched. Both toArray forms first copy whatever
 * iterator() yields into a new list.
 */
package valvovia;

import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.collect.Lists;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class FilteredEntries extends MapValuesView {
    public final Predicate entryPredicate;
    public final Map backingMap;

    @Override
    public final Object[] toArray() {
        return Lists.newArrayList(iterator()).toArray();
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return Lists.newArrayList(iterator()).toArray(objArr);
    }

    public FilteredEntries(AbstractMap abstractMap, Map map, Predicate predicate) {
        super(abstractMap);
        this.backingMap = map;
        this.entryPredicate = predicate;
    }

    @Override
    public final boolean remove(Object obj) {
        // Removes only the first matching entry whose value equals the argument, with
        // Objects.equal treating two nulls as equal; other entries that hold the same value stay.
        Iterator it = this.backingMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (this.entryPredicate.apply(entry) && Objects.equal(entry.getValue(), obj)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Iterator it = this.backingMap.entrySet().iterator();
        boolean z = false;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (this.entryPredicate.apply(entry) && collection.contains(entry.getValue())) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        Iterator it = this.backingMap.entrySet().iterator();
        boolean z = false;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Entries that fail the predicate are kept even when their value is not in the
            // collection, so the result is not an intersection over the whole map.
            if (this.entryPredicate.apply(entry) && !collection.contains(entry.getValue())) {
                it.remove();
                z = true;
            }
        }
        return z;
    }
}
