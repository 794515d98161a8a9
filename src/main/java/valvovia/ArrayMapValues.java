/*
 * A live Collection over the values of an androidx ArrayMap. Size, emptiness, lookups and removals
 * all go straight to the backing map, so edits made through either side are seen by the other.
 * Adding throws UnsupportedOperationException, and clear empties the whole map. Bulk removals walk
 * the map by index and correct the index after each removal, and both toArray forms copy values in
 * the map's index order.
 */
package valvovia;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ArrayMapValues implements Collection {
    /**
     * Holds the map itself rather than a copy, so every call sees the map's current entries.
     */
    public final ArrayMap map;

    public ArrayMapValues(ArrayMap arrayMap) {
        this.map = arrayMap;
    }

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        // A non-negative index from the value lookup means some key maps to an equal value.
        return this.map.__restricted$indexOfValue(obj) >= 0;
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            // Stops at the first element not found, and an empty argument collection yields true.
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new ArrayMapIterator(this.map, 1);
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        ArrayMap arrayMap = this.map;
        int iIndexOfValue = arrayMap.__restricted$indexOfValue(obj);
        if (iIndexOfValue >= 0) {
            // Only the single entry at the index found is removed, even if other keys map to equal
            // values.
            arrayMap.removeAt(iIndexOfValue);
            return true;
        }
        return false;
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        ArrayMap arrayMap = this.map;
        int size = arrayMap.size();
        int i = 0;
        boolean z = false;
        while (i < size) {
            if (collection.contains(arrayMap.valueAt(i))) {
                arrayMap.removeAt(i);
                // removeAt shifts later entries down one slot, so the index steps back to re-test
                // the same slot and the bound shrinks. For example, with 3 entries and a removal
                // at 0, the next pass tests index 0 again with size 2.
                i--;
                size--;
                z = true;
            }
            i++;
        }
        return z;
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        ArrayMap arrayMap = this.map;
        int size = arrayMap.size();
        int i = 0;
        boolean z = false;
        while (i < size) {
            // This is the same index walk as removeAll with the test inverted: entries whose value
            // the argument lacks are removed.
            if (!collection.contains(arrayMap.valueAt(i))) {
                arrayMap.removeAt(i);
                i--;
                size--;
                z = true;
            }
            i++;
        }
        return z;
    }

    @Override // java.util.Collection
    public final int size() {
        return this.map.size();
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        SimpleArrayMap simpleArrayMap = this.map;
        int iSize = simpleArrayMap.size();
        Object[] objArr = new Object[iSize];
        for (int i = 0; i < iSize; i++) {
            objArr[i] = simpleArrayMap.valueAt(i);
        }
        return objArr;
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        SimpleArrayMap simpleArrayMap = this.map;
        int iSize = simpleArrayMap.size();
        if (objArr.length < iSize) {
            // An array that is too small is replaced by a new one of the same component type,
            // sized exactly to the map.
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), iSize);
        }
        for (int i = 0; i < iSize; i++) {
            objArr[i] = simpleArrayMap.valueAt(i);
        }
        if (objArr.length > iSize) {
            // A larger array gets null just after the last value. For example, a length-5 array
            // with 3 values has index 3 set to null and index 4 left untouched.
            objArr[iSize] = null;
        }
        return objArr;
    }
}
