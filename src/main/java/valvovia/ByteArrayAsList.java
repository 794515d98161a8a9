/*
 * Presents the slice array[start, end) of a byte array as a fixed-size List<Byte> that reads and
 * writes the array in place, so set changes the caller's array and every view over it. List
 * indexes are offsets from start, mapped with start + i, and found array positions are turned back
 * into indexes with position - start. subList returns another view over the same array, while an
 * empty range yields the shared empty list, which is what lets isEmpty answer false.
 */
package valvovia;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Bytes;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class ByteArrayAsList extends AbstractList<Byte> implements RandomAccess, Serializable {
    private static final long serialVersionUID = 0;
    public final byte[] array;
    public final int start;
    public final int end;

    /**
     * Bounds are stored without checks; the other methods need 0 <= start < end <= array.length.
     */
    public ByteArrayAsList(byte[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override // java.util.AbstractList, java.util.List
    public boolean contains(Object obj) {
        return (obj instanceof Byte) && Bytes.a(this.array, ((Byte) obj).byteValue(), this.start, this.end) != -1;
    }

    @Override // java.util.AbstractList, java.util.Collection, java.util.List
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteArrayAsList)) {
            return super.equals(obj);
        }
        ByteArrayAsList byteArrayAsList = (ByteArrayAsList) obj;
        // A same-class comparison walks both backing arrays directly instead of the inherited
        // element-by-element comparison through boxed values.
        int size = size();
        if (byteArrayAsList.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (this.array[this.start + i] != byteArrayAsList.array[byteArrayAsList.start + i]) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractList, java.util.List
    public Byte get(int i) {
        Preconditions.checkElementIndex(i, size());
        return Byte.valueOf(this.array[this.start + i]);
    }

    @Override // java.util.AbstractList, java.util.Collection, java.util.List
    public int hashCode() {
        // Follows the List.hashCode formula so equal lists hash alike; elements 1, 2 give (31 * 1
        // + 1) * 31 + 2 = 994.
        int hash = 1;
        for (int i = this.start; i < this.end; i++) {
            hash = (hash * 31) + Bytes.hashCode(this.array[i]);
        }
        return hash;
    }

    @Override // java.util.AbstractList, java.util.List
    public int indexOf(Object obj) {
        int index;
        if (!(obj instanceof Byte) || (index = Bytes.a(this.array, ((Byte) obj).byteValue(), this.start, this.end)) < 0) {
            return -1;
        }
        // With start 2, a match at array index 5 becomes list index 3.
        return index - this.start;
    }

    // Instances are never empty; empty sublists are returned as Collections.EMPTY_LIST.
    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean isEmpty() {
        return false;
    }

    @Override // java.util.AbstractList, java.util.List
    public int lastIndexOf(Object obj) {
        if (!(obj instanceof Byte)) {
            return -1;
        }
        byte target = ((Byte) obj).byteValue();
        // Scans backwards so the first hit is the highest index; dropping below start ends the
        // search with -1.
        int i = this.end - 1;
        while (true) {
            if (i < this.start) {
                i = -1;
                break;
            }
            if (this.array[i] == target) {
                break;
            }
            i--;
        }
        if (i >= 0) {
            return i - this.start;
        }
        return -1;
    }

    @Override // java.util.AbstractList, java.util.List
    public Byte set(int i, Byte element) {
        Preconditions.checkElementIndex(i, size());
        byte old = this.array[this.start + i];
        // The null check runs before the store, so a rejected null leaves the slot unchanged.
        this.array[this.start + i] = ((Byte) Preconditions.checkNotNull(element)).byteValue();
        return Byte.valueOf(old);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public int size() {
        return this.end - this.start;
    }

    @Override // java.util.AbstractList, java.util.List
    public List<Byte> subList(int i, int i2) {
        // Bounds are checked against this view's size, so for start 2 and end 7, subList(1, 3)
        // becomes a view with start 3 and end 5.
        Preconditions.checkPositionIndexes(i, i2, size());
        if (i == i2) {
            return Collections.EMPTY_LIST;
        }
        byte[] array = this.array;
        int offset = this.start;
        return new ByteArrayAsList(array, i + offset, offset + i2);
    }

    @Override // java.util.AbstractCollection
    public String toString() {
        // Five characters per element is only the initial capacity; bytes print as signed ints, so
        // 0xFF prints as -1.
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        // The first element is read unconditionally, relying on instances never being empty.
        sb.append((int) this.array[this.start]);
        for (int i = this.start + 1; i < this.end; i++) {
            sb.append(", ");
            sb.append((int) this.array[i]);
        }
        sb.append(']');
        return sb.toString();
    }
}
