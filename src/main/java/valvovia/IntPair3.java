/*
 * Immutable holder for two int values, first and second, set once in the constructor.
 */
package valvovia;

public final class IntPair3 {
    public final int first;
    public final int second;

    public IntPair3(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
