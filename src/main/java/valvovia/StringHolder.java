/*
 * Wraps a single string in a final field that is set once at construction.
 */
package valvovia;

public final class StringHolder {
    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
