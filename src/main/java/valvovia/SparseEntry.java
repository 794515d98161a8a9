/*
 * Immutable holder pairing two ints with a SparseArray; it has no behaviour beyond its public
 * final fields.
 */
package valvovia;

import android.util.SparseArray;

public final class SparseEntry {
    public final int first;
    public final int second;
    public final SparseArray values;

    public SparseEntry(int first, int second, SparseArray sparseArray) {
        this.first = first;
        this.second = second;
        this.values = sparseArray;
    }
}
