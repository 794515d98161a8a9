/*
 * Wraps a single value in a final field, set once by the constructor and never reassigned; null is
 * accepted.
 */
package valvovia;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

}
