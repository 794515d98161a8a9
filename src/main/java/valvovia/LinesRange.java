/*
 * Holds a min/max pair that setRange overwrites. Integer.MIN_VALUE passed for an end leaves that
 * stored end as it was. Each call also keeps the raw arguments and raises dirty.
 */
package valvovia;

public final class LinesRange {

    public int minValue;

    public int maxValue;

    /**
     * Raw arguments of the last setRange call, kept before any MIN_VALUE filtering or swap.
     */
    public int pendingMin;

    public int pendingMax;

    public int cachedMin;

    public int cachedMax;

    public boolean reversed;

    /**
     * Set by every setRange call; nothing in this class clears it.
     */
    public boolean dirty;

    /**
     * Records the given pair and copies every value other than Integer.MIN_VALUE
     * into minValue/maxValue, swapped when reversed.
     */
    public final void setRange(int min, int max) {
        this.pendingMin = min;
        this.pendingMax = max;
        this.dirty = true;
        if (this.reversed) {
            if (max != Integer.MIN_VALUE) {
                this.minValue = max;
            }
            if (min != Integer.MIN_VALUE) {
                this.maxValue = min;
            }
        } else {
            if (min != Integer.MIN_VALUE) {
                this.minValue = min;
            }
            if (max != Integer.MIN_VALUE) {
                this.maxValue = max;
            }
        }
    }
}
