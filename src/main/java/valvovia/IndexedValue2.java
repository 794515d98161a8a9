/*
 * Pairs a value with an index and an optional second index, storing -1 when the second index is
 * null.
 */
package valvovia;

public final class IndexedValue2 {
    public final Object value;
    public final int index;
    public final int secondIndex;

    public IndexedValue2(Object value, int index, Integer secondIndex) {
        this.value = value;
        this.index = index;
        this.secondIndex = secondIndex != null ? secondIndex.intValue() : -1;
    }
}
