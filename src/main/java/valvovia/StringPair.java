/*
 * Immutable pair of strings; key goes to first, value to second.
 */
package valvovia;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String key, String value) {
        this.first = key;
        this.second = value;
    }
}
