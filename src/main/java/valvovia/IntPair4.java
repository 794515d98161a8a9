/*
 * Immutable pair of match length and offset; the constructor takes length first.
 */
package valvovia;

public final class IntPair4 {
    public final int matchesOffset;
    public final int matchesLen;

    public IntPair4(int matchesLen, int matchesOffset) {
        this.matchesLen = matchesLen;
        this.matchesOffset = matchesOffset;
    }
}
