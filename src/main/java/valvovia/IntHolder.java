/*
 * Immutable wrapper around one int that is fixed at construction.
 */
package valvovia;

public final class IntHolder {
    public final int value;

    public IntHolder(int newValue) {
	value = newValue;
    }
}
