/*
 * A fixed-size List view over the range of a short[] from start inclusive to end exclusive, boxing
 * values on read and unboxing them on write. The array is shared, so writes through set() are
 * visible to every view made by subList(). Lookups, equality and hashing work on the raw shorts
 * inside the range. Several methods assume the range holds at least one element.
 */
package valvovia;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Shorts;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class ShortArrayList extends AbstractList implements RandomAccess, Serializable {
    private static final long serialVersionUID = 0;
    public final short[] array;
    public final int start;
    public final int end;

    public ShortArrayList(short[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Short) {
            short shortValue = ((Short) obj).shortValue();
            int from = this.start;
            // The search is bounded to start..end, so shorts outside the view never match.
            // Non-Short arguments, such as an Integer, are never found.
            if (Shorts.a(this.array, shortValue, from, this.end) != -1) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two ShortArrayLists compare raw shorts position by position, whatever their starts. Any
        // other object falls back to AbstractList.equals.
        if (obj instanceof ShortArrayList) {
            ShortArrayList other = (ShortArrayList) obj;
            int size = size();
            if (other.size() != size) {
                return false;
            }
            for (int index = 0; index < size; index++) {
                if (this.array[this.start + index] != other.array[other.start + index]) {
                    return false;
                }
            }
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, size());
        return Short.valueOf(this.array[this.start + index]);
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int position = this.start; position < this.end; position++) {
            // This follows the List.hashCode formula. For [1, 2]: (1*31 + 1)*31 + 2 = 994, so a
            // list of boxed Shorts with the same values hashes alike.
            hash = (hash * 31) + Shorts.hashCode(this.array[position]);
        }
        return hash;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof Short) {
            short shortValue = ((Short) obj).shortValue();
            int to = this.end;
            short[] values = this.array;
            int from = this.start;
            int found = Shorts.a(values, shortValue, from, to);
            if (found >= 0) {
                // The result is treated as an absolute array position, so start is subtracted. For
                // example, start 3 and a match at position 5 give index 2.
                return found - from;
            }
            return -1;
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        // Always false. In the shown code, subList returns Collections.EMPTY_LIST for an empty
        // range instead of building an empty view.
        return false;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Short) {
            short shortValue = ((Short) obj).shortValue();
            // Scans backwards from end-1 down to start. -1 marks no match; otherwise the position
            // is converted to a list index.
            int position = this.end;
            while (true) {
                position--;
                if (position < this.start) {
                    position = -1;
                    break;
                } else if (this.array[position] == shortValue) {
                    break;
                }
            }
            if (position >= 0) {
                return position - this.start;
            }
            return -1;
        }
        return -1;
    }

    @Override
    public final Object set(int index, Object obj) {
        Short element = (Short) obj;
        Preconditions.checkElementIndex(index, size());
        short[] values = this.array;
        int position = this.start + index;
        short old = values[position];
        // A null element fails checkNotNull after the index check, and the array is left
        // unchanged.
        values[position] = ((Short) Preconditions.checkNotNull(element)).shortValue();
        return Short.valueOf(old);
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        if (fromIndex == toIndex) {
            return Collections.EMPTY_LIST;
        }
        // The sub view shares the same array, with its bounds offset by start. For example, start
        // 2 and subList(1, 3) cover array positions 3 and 4.
        return new ShortArrayList(this.array, this.start + fromIndex, toIndex + this.start);
    }

    @Override
    public final String toString() {
        // The capacity guesses six chars per value. The first value is appended before the loop,
        // so this relies on start being below end.
        StringBuilder sb = new StringBuilder(size() * 6);
        sb.append('[');
        short[] values = this.array;
        int position = this.start;
        sb.append((int) values[position]);
        while (true) {
            position++;
            if (position < this.end) {
                sb.append(", ");
                sb.append((int) values[position]);
            } else {
                sb.append(']');
                return sb.toString();
            }
        }
    }
}
