/*
 * Immutable pair of long values, compared by identity because equals is not overridden.
 */
package valvovia;

public final class LongPair3 {
    public final long first;
    public final long second;

    public LongPair3(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
