package valvovia;

/**
 * Simple data structure for representing pairs of long values.
 */
public final class LongPair2 {
    /**
     * No order between start and end is enforced.
     */
    public final long start;
    public final long end;
    public LongPair2(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
