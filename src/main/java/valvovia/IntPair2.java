/*
 * Holds two ints fixed at construction, with no behavior of its own.
 */
package valvovia;

public final class IntPair2
{
    public final int first;
    public final int second;
    
    public IntPair2(final int first, final int second) {
        this.first = first;
        this.second = second;
    }
}
