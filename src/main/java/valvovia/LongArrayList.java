/*
 * Read-only List<Long> view over an ImmutableLongArray that answers size, lookups and equality
 * from the array instead of boxing it into a copy. Mutators are inherited from AbstractList and
 * throw UnsupportedOperationException.
 */
package valvovia;

import com.google.common.primitives.ImmutableLongArray;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class LongArrayList extends AbstractList<Long> implements RandomAccess, Serializable {
    public final ImmutableLongArray array;

    public LongArrayList(ImmutableLongArray immutableLongArray) {
        this.array = immutableLongArray;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override // java.util.AbstractList, java.util.List
    public final boolean equals(Object obj) {
        if (obj instanceof LongArrayList) {
            LongArrayList longArrayList = (LongArrayList) obj;
            // Two views compare their backing arrays directly and skip boxing elements.
            return this.array.equals((Object) longArrayList.array);
        } else if (obj instanceof List) {
            List list = (List) obj;
            // A size mismatch returns early, so the loop below never indexes past the array's
            // slice.
            if (this.array.length() != list.size()) {
                return false;
            }
            ImmutableLongArray immutableLongArray = this.array;
            // The backing array may be a slice, so the walk begins at its start offset rather than
            // 0; with start 3, list element 0 is compared with array[3].
            int i = immutableLongArray.start;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // A non-Long element such as Integer 5 fails even when numerically equal, which
                // matches List.equals rules.
                if (!(next instanceof Long) || immutableLongArray.array[i] != ((Long) next).longValue()) {
                    return false;
                }
                i++;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override // java.util.AbstractList, java.util.List
    public final Long get(int i) {
        return this.array.get(i);
    }

    @Override // java.util.AbstractList, java.util.List
    public final int hashCode() {
        return this.array.hashCode();
    }

    @Override // java.util.AbstractList, java.util.List
    public final int indexOf(Object obj) {
        if (obj instanceof Long) {
            // Non-Long arguments, including null and Integer, are never found.
            return this.array.indexOf(((Long) obj).longValue());
        }
        return -1;
    }

    @Override // java.util.AbstractList, java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Long) {
            return this.array.lastIndexOf(((Long) obj).longValue());
        }
        return -1;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.array.length();
    }

    @Override // java.util.AbstractList, java.util.List
    public final List<Long> subList(int i, int i2) {
        return this.array.subArray(i, i2).asList();
    }

    @Override // java.util.AbstractCollection, java.lang.Object
    public final String toString() {
        return this.array.toString();
    }
}
